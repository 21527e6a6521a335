package com.lorvotro.data.repository

import com.lorvotro.data.datasource.config.ConfigMarkerB
import com.lorvotro.data.datasource.config.SmartLoadConfigDataSource
import com.lorvotro.data.datasource.mychats.MyChatsMarker
import com.lorvotro.data.network.chat.ChatFeatureEnabledMapper
import contracts.ChatCommonRepository
import javax.inject.Inject

class SmartChatCommonRepository @Inject constructor(
    private val dataSource: MyChatsMarker,
    private val dataSourceLoadConfig: ConfigMarkerB
) : ChatCommonRepository {

    /**
     * A config error becomes one value from ChatEnabledErrorMapper, after which the stream
     * completes instead of failing.
     */
    override fun chatEnabled() =
        (dataSourceLoadConfig as SmartLoadConfigDataSource).loadConfig(true)
            .map { ChatFeatureEnabledMapper(it) }
            .onErrorReturn(::ChatEnabledErrorMapper)
}

/** A config that cannot be read leaves chat off. */
internal fun ChatEnabledErrorMapper(error: Throwable): Boolean = false

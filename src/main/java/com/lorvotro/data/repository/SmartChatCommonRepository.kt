package com.lorvotro.data.repository

import com.lorvotro.data.datasource.config.ConfigMarkerB
import com.lorvotro.data.datasource.config.SmartLoadConfigDataSource
import com.lorvotro.data.datasource.mychats.MyChatsMarker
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
        (dataSourceLoadConfig as SmartLoadConfigDataSource).observeConfig(true)
            .map(::ChatEnabledMapper)
            .onErrorReturn(::ChatEnabledErrorMapper)
}

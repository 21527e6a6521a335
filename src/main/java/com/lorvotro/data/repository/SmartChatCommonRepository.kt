package com.lorvotro.data.repository

import com.lorvotro.data.datasource.config.ConfigMarkerB
import com.lorvotro.data.datasource.config.SmartLoadConfigDataSource
import com.lorvotro.data.datasource.mychats.MyChatsDataSourceImpl
import com.lorvotro.data.datasource.mychats.MyChatsMarker
import com.lorvotro.data.network.chat.ChatFeatureEnabledMapper
import contracts.ChatCommonRepository
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class SmartChatCommonRepository @Inject constructor(
    private val dataSource: MyChatsMarker,
    private val dataSourceLoadConfig: ConfigMarkerB
) : ChatCommonRepository, app.repository.ChatCommonRepository {

    /**
     * A config error becomes one value from ChatEnabledErrorMapper, after which the stream
     * completes instead of failing.
     */
    override fun chatEnabled(): Observable<Any> =
        (dataSourceLoadConfig as SmartLoadConfigDataSource).loadConfig(true)
            .map<Any> { ChatFeatureEnabledMapper(it) }
            .onErrorReturn(::ChatEnabledErrorMapper)

    /** The chat socket is the chats data source's xmpp service. */
    override fun startChatService(): Completable = (dataSource as MyChatsDataSourceImpl).xmppService.start()

    override fun stopChatService(): Completable = (dataSource as MyChatsDataSourceImpl).xmppService.stop()

    /** The chat starts (after a sign-in it has not yet) before its connection is observed. */
    override fun observeXmppConnection(): Observable<Any> =
        (dataSource as MyChatsDataSourceImpl).connect().cast(Any::class.java)
}

/** A config that cannot be read leaves chat off. */
internal fun ChatEnabledErrorMapper(error: Throwable): Boolean = false

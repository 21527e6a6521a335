/*
 * Forwards chat connection start, stop and status observation unchanged to the XMPP service, and
 * derives whether chat is enabled from the loaded app config.
 */
package com.lorvotro.data.repository

import com.microsoft.clarity.cf.ChatCommonRepository
import com.lorvotro.data.datasource.config.LoadConfigDataSource
import io.reactivex.Observable
import com.lorvotro.data.network.ChatXmppService
import com.lorvotro.domain.entity.chat.ConnectionStatus

class ChatCommonRepositoryImpl(
    private val dataSource: ChatXmppService,
    private val dataSourceLoadConfig: LoadConfigDataSource
) : ChatCommonRepository {
    override fun stop(): io.reactivex.Completable = dataSource.stop()

    override fun start(): io.reactivex.Completable = dataSource.start()

    override fun observeConnectionStatus(): Observable<ConnectionStatus> =
        dataSource.observeConnectionStatus()

    /**
     * Only an explicit true flag enables chat from a loaded config; missing features or a null
     * flag map to false.
     */
    override fun isChatEnabled(): Observable<Boolean> =
        dataSourceLoadConfig.loadConfig(true)
            .map { it.config.features?.isChatEnabled == true }
            // Chat counts as enabled when the config can't be loaded
            .onErrorReturn { true }
}

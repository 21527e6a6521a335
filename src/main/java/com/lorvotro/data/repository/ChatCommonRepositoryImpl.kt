package com.lorvotro.data.repository

import com.microsoft.clarity.cf.g
import com.lorvotro.data.datasource.config.LoadConfigDataSource as b
import io.reactivex.Observable as q
import com.lorvotro.data.network.ChatXmppService as a
import com.lorvotro.domain.entity.chat.ConnectionStatus

class ChatCommonRepositoryImpl(
    private val dataSource: a,
    private val dataSourceLoadConfig: b
) : g {
    override fun a(): io.reactivex.Completable = dataSource.stop()

    override fun c(): io.reactivex.Completable = dataSource.start()

    override fun d(): q<ConnectionStatus> =
        dataSource.observeConnectionStatus()

    /**
     * A missing features section or a missing flag counts as disabled; only an explicit true
     * enables chat.
     */
    override fun b(): q<Boolean> =
        dataSourceLoadConfig.loadConfig(true)
            .map { it.config.features?.isChatEnabled == true }
            // Chat counts as enabled when the config can't be loaded
            .onErrorReturn { true }
}

package com.lorvotro.data.repository

import com.microsoft.clarity.cf.g
import com.microsoft.clarity.fd.b
import com.microsoft.clarity.hs.q
import com.microsoft.clarity.od.a
import com.lorvotro.domain.entity.chat.ConnectionStatus

class ChatCommonRepositoryImpl(
    private val dataSource: a,
    private val dataSourceLoadConfig: b
) : g {
    override fun a(): com.microsoft.clarity.hs.a = dataSource.stop()

    override fun c(): com.microsoft.clarity.hs.a = dataSource.start()

    override fun d(): q<ConnectionStatus> =
        dataSource.f()

    /**
     * A missing features section or a missing flag counts as disabled; only an explicit true
     * enables chat.
     */
    override fun b(): q<Boolean> =
        dataSourceLoadConfig.a(true)
            .map { it.config.features?.isChatEnabled == true }
            // Chat counts as enabled when the config can't be loaded
            .onErrorReturn { true }
}

package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.lorvotro.domain.entity.chat.ConnectionStatus

internal class MonitorConnectionStatus2(private val model: ChatViewModel) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
        model.onConnectionChanged(ConnectionStatus.NotConnected)
    }
}

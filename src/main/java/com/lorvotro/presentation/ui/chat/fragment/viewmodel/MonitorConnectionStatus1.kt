package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.lorvotro.domain.entity.chat.ConnectionStatus

internal class MonitorConnectionStatus1(private val model: ChatViewModel) : Function1<ConnectionStatus, Unit> {
    override fun invoke(it: ConnectionStatus) {
        model.onConnectionChanged(it)
    }
}

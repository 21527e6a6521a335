package com.lorvotro.presentation.ui.chat.fragment.viewmodel

internal class CheckShowRateState1(private val model: ChatViewModel) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        model.showChatRate = it
        model.updateInputEnabled()
    }
}

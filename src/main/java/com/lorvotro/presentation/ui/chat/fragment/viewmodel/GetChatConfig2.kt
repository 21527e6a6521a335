package com.lorvotro.presentation.ui.chat.fragment.viewmodel

internal object GetChatConfig2 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}

package com.lorvotro.presentation.ui.chat.fragment.viewmodel

internal object LoadChatDetails12 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}

package com.lorvotro.presentation.ui.chat.fragment.viewmodel

internal object CheckAndMarkUnreadMessages2 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}

package com.lorvotro.presentation.ui.chat.fragment.viewmodel

internal object HandlePickedImage3 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
    }
}

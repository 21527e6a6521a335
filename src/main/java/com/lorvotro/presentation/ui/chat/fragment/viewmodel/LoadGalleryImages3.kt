package com.lorvotro.presentation.ui.chat.fragment.viewmodel

internal object LoadGalleryImages3 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
    }
}

package com.lorvotro.presentation.ui.chat.fragment.viewmodel

internal class GetDranoLinStatus12(private val model: ChatViewModel) : Function0<Unit> {
    override fun invoke() {
        model.getMessagesValue()
    }
}

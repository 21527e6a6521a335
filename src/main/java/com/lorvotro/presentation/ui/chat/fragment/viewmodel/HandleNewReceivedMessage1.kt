package com.lorvotro.presentation.ui.chat.fragment.viewmodel

internal class HandleNewReceivedMessage1(private val model: ChatViewModel) : Function0<Unit> {
    override fun invoke() {
        model.publishMessages()
        model.scrollToBottom()
    }
}

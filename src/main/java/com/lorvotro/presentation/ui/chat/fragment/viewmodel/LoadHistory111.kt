package com.lorvotro.presentation.ui.chat.fragment.viewmodel

internal class LoadHistory111(private val model: ChatViewModel) : () -> Unit {
    override fun invoke() {
        model.scrollToBottom()
    }
}

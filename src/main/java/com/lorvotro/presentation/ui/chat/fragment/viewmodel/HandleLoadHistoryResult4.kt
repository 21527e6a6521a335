package com.lorvotro.presentation.ui.chat.fragment.viewmodel

internal class HandleLoadHistoryResult4(
    private val doOnComplete: () -> Unit,
    private val model: ChatViewModel
) : Function0<Unit> {
    override fun invoke() {
        doOnComplete()
        model.getMessagesValue()
    }
}

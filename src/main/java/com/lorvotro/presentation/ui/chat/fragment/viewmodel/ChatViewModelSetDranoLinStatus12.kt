/*
 * Takes no argument and only calls getMessagesValue on the view model.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

internal class ChatViewModelSetDranoLinStatus12(private val viewModel: ChatViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.getMessagesValue()
    }
}

/*
 * Zero-argument callback that asks the fragment's view model to unblock the chat.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

class ConfirmChatUnblockAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.unblockChat()
}

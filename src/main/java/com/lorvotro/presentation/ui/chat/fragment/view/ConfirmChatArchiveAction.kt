/*
 * Zero-argument callback that asks the fragment's view model to archive the chat.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

class ConfirmChatArchiveAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.archiveChat()
}

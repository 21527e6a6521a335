/*
 * Navigates up out of the chat whenever the toggle emits false; true does nothing.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import androidx.navigation.fragment.findNavController

internal class ChatToggleObserver(private val receiver: ChatFragment) : (Boolean) -> Unit {
    override fun invoke(chatToggle: Boolean) {
        if (!chatToggle) {
            receiver.findNavController().navigateUp()
        }
    }
}

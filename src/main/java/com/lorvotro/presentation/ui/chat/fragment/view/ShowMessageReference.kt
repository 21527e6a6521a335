/*
 * Shows the given message data through the fragment's showResultMessage, always passing -1 as its
 * second argument.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import com.lorvotro.presentation.common.view.MessageData

class ShowMessageReference(private val receiver: ChatFragment) : (MessageData) -> Unit {
    override fun invoke(messageData: MessageData) = receiver.showResultMessage(messageData, -1)
}

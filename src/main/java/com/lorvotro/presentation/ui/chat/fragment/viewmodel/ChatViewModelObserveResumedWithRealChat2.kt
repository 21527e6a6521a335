/*
 * Asks for the DranoLin status only when the flag is true. A false emission does nothing.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

internal class ChatViewModelObserveResumedWithRealChat2(private val viewModel: ChatViewModel) :
    Function1<Boolean, Unit> {
    override fun invoke(showDranoLin: Boolean) {
        if (showDranoLin)
            viewModel.getDranoLinStatus()
    }
}

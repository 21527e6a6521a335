/*
 * Shows the chat hint holder for true; for false it uses GONE, not INVISIBLE, so the holder takes
 * no layout space.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import android.view.View

class ShowChatRateDialogReference(private val receiver: ChatFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        receiver.binding.chatHintLayout.holder.visibility = if (show) View.VISIBLE else View.GONE
    }
}

/*
 * Observer that shows the chat rating layout for true and hides it for false through
 * setVisibleOrGone.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import com.lorvotro.presentation.common.extension.setVisibleOrGone

class ObserveShowChatRateReference(private val receiver: ChatFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        receiver.binding.chatHintLayout.chatRatingLayout.setVisibleOrGone(show)
    }
}

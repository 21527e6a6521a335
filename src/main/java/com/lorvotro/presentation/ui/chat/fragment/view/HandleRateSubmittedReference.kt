/*
 * Rate-submission callback that hides the chat rating layout; the RateState argument is never
 * read, so every state hides it.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.ui.rate.viewmodel.SubmitRateViewModel

class HandleRateSubmittedReference(private val receiver: ChatFragment) :
    (SubmitRateViewModel.RateState) -> Unit {
    override fun invoke(status: SubmitRateViewModel.RateState) {
        receiver.binding.chatHintLayout.chatRatingLayout.setVisibleOrGone(false)
    }
}

/*
 * Sends a score for the current chat's listing and keeps the request's subscription with the view
 * model.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import com.lorvotro.domain.entity.nps.NpsRequestObject

internal class NpsScoreFunction(private val receiver: ChatFragment) : (Int) -> Unit {
    override fun invoke(score: Int) {
        with(receiver.viewModel) {
            // Without a current chat the listing id is empty, but the score is still sent.
            val listingId = currentChat.value?.listingId.orEmpty()

            val disposable = npsService.sendScore(NpsRequestObject(score.toString(), listingId, true)).subscribe()
            addDisposable(disposable, null)
        }
    }
}

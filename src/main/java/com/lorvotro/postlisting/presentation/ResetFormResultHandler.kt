/*
 * Passes the reset-form choice to the view model, wrapped in ModalResult so it goes through the
 * shared handleAction path for dialog results.
 */
package com.lorvotro.postlisting.presentation

import com.lorvotro.postlisting.presentation.post_ad.ModalResult
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel
import com.lorvotro.postlisting.presentation.post_ad.ResetFormSelected

internal class ResetFormResultHandler(
    private val postAdViewModel: PostAdViewModel
) : (ResetFormSelected) -> Unit {
    override fun invoke(result: ResetFormSelected) {
        postAdViewModel.handleAction(ModalResult(result))
    }
}

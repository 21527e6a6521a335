package com.lorvotro.postlisting.presentation

import com.lorvotro.postlisting.presentation.post_ad.ModalResult
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel
import com.lorvotro.postlisting.presentation.post_ad.ResetFormResult

/**
 * Wraps the reset-form choice in ModalResult so the view model handles it like other modal
 * outcomes.
 */
internal class ResetFormResultHandler(
    private val postAdViewModel: PostAdViewModel
) : (ResetFormResult) -> Unit {
    override fun invoke(result: ResetFormResult) {
        postAdViewModel.handleAction(ModalResult(result))
    }
}

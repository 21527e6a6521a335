package com.lorvotro.postlisting.presentation

import com.lorvotro.postlisting.presentation.post_ad.ModalResult
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel
import com.lorvotro.postlisting.presentation.post_ad.SubmitWithoutImageResult

/**
 * Wraps the submit-without-image choice in ModalResult so the view model handles it like other
 * modal outcomes.
 */
internal class SubmitWithoutImageResultHandler(
    private val postAdViewModel: PostAdViewModel
) : (SubmitWithoutImageResult) -> Unit {
    override fun invoke(result: SubmitWithoutImageResult) {
        postAdViewModel.handleAction(ModalResult(result))
    }
}

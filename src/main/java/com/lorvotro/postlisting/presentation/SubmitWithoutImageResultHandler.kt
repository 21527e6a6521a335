/*
 * Passes the submit-without-image choice to the view model, wrapped in ModalResult so it goes
 * through the same handleAction path as the other dialog results.
 */
package com.lorvotro.postlisting.presentation

import com.lorvotro.postlisting.presentation.post_ad.ModalResult
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel
import com.lorvotro.postlisting.presentation.post_ad.SubmitWithoutImageSelected

internal class SubmitWithoutImageResultHandler(
    private val postAdViewModel: PostAdViewModel
) : (SubmitWithoutImageSelected) -> Unit {
    override fun invoke(result: SubmitWithoutImageSelected) {
        postAdViewModel.handleAction(ModalResult(result))
    }
}

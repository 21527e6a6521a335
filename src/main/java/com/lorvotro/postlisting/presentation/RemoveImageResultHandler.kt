/*
 * Passes the remove-image confirmation result to the view model, wrapped in ModalResult so it goes
 * through the shared handleAction path for dialog results.
 */
package com.lorvotro.postlisting.presentation

import com.lorvotro.postlisting.presentation.post_ad.ModalResult
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel
import com.lorvotro.postlisting.presentation.post_ad.RemoveImageSelected

internal class RemoveImageResultHandler(
    private val postAdViewModel: PostAdViewModel
) : (RemoveImageSelected) -> Unit {
    override fun invoke(result: RemoveImageSelected) {
        postAdViewModel.handleAction(ModalResult(result))
    }
}

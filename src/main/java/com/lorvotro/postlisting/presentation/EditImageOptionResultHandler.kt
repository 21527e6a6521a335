/*
 * Passes a chosen edit-image option to the view model, wrapped in ModalResult so it goes through
 * the same handleAction path as other dialog results.
 */
package com.lorvotro.postlisting.presentation

import com.lorvotro.postlisting.presentation.post_ad.EditImageOptionSelected
import com.lorvotro.postlisting.presentation.post_ad.ModalResult
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel

internal class EditImageOptionResultHandler(
    private val postAdViewModel: PostAdViewModel
) : (EditImageOptionSelected) -> Unit {
    override fun invoke(result: EditImageOptionSelected) {
        postAdViewModel.handleAction(ModalResult(result))
    }
}

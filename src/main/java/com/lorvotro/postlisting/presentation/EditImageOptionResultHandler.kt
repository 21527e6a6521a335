package com.lorvotro.postlisting.presentation

import com.lorvotro.postlisting.presentation.post_ad.EditImageOptionResult
import com.lorvotro.postlisting.presentation.post_ad.ModalResult
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel

/**
 * Wraps the picker's result in ModalResult so every modal outcome reaches the view model through
 * one action.
 */
internal class EditImageOptionResultHandler(
    private val postAdViewModel: PostAdViewModel
) : (EditImageOptionResult) -> Unit {
    override fun invoke(result: EditImageOptionResult) {
        postAdViewModel.handleAction(ModalResult(result))
    }
}

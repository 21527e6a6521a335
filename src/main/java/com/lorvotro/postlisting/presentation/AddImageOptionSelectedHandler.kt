/*
 * Turns a picked add-image option into a ModalResult action on PostAdViewModel, so the picker can
 * take it as an ordinary function callback.
 */
package com.lorvotro.postlisting.presentation

import com.lorvotro.postlisting.presentation.post_ad.AddImageOptionSelected
import com.lorvotro.postlisting.presentation.post_ad.ModalResult
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel

internal class AddImageOptionSelectedHandler(
    private val postAdViewModel: PostAdViewModel,
) : (AddImageOptionSelected) -> Unit {

    override fun invoke(result: AddImageOptionSelected) {
        // Wrapping the pick in ModalResult sends it down the same handleAction path that attribute
        // and location picks use.
        postAdViewModel.handleAction(ModalResult(result))
    }
}

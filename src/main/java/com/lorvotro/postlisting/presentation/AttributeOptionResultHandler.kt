/*
 * Turns a picked attribute option into a ModalResult action on PostAdViewModel, so the picker can
 * take it as a plain function callback.
 */
package com.lorvotro.postlisting.presentation

import com.lorvotro.postlisting.presentation.post_ad.AttributeOptionResult
import com.lorvotro.postlisting.presentation.post_ad.ModalResult
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel

internal class AttributeOptionResultHandler(
    private val postAdViewModel: PostAdViewModel,
) : (AttributeOptionResult) -> Unit {

    override fun invoke(result: AttributeOptionResult) {
        // This goes through the same ModalResult path as image-option and location results, so the
        // view model tells them apart by the wrapped type.
        postAdViewModel.handleAction(ModalResult(result))
    }
}

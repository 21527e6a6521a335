/*
 * Passes the restore-draft choice to the view model, wrapped in ModalResult so it goes through the
 * same handleAction path as other dialog results.
 */
package com.lorvotro.postlisting.presentation

import com.lorvotro.postlisting.presentation.post_ad.ModalResult
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel
import com.lorvotro.postlisting.presentation.post_ad.RestoreDraftSelected

internal class RestoreDraftResultHandler(
    private val postAdViewModel: PostAdViewModel
) : (RestoreDraftSelected) -> Unit {
    override fun invoke(result: RestoreDraftSelected) {
        postAdViewModel.handleAction(ModalResult(result))
    }
}

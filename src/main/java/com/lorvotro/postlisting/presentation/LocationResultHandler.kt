/*
 * Sends a picked location, wrapped as LocationResult2, to PostAdViewModel as a ModalResult;
 * PostListingDestination builds one per finished pick.
 */
package com.lorvotro.postlisting.presentation

import com.lorvotro.postlisting.presentation.post_ad.LocationResult2
import com.lorvotro.postlisting.presentation.post_ad.ModalResult
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel

internal class LocationResultHandler(
    private val postAdViewModel: PostAdViewModel,
) : (LocationResult2) -> Unit {

    override fun invoke(result: LocationResult2) {
        postAdViewModel.handleAction(ModalResult(result))
    }
}

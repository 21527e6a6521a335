/*
 * Forwards the show flag to navigateToLogin with the listingDetail screen and request code 1007,
 * the code whose result LoginResultObserver handles in its first branch.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.presentation.common.extension.navigateToLogin

/**
 * Opens the login screen from the ad details of [fragment].
 */
internal class ShowLoginObserver(
    private val fragment: AdDetailsChildFragment,
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        with(fragment) {
            navigateToLogin(
                shouldNavigate = show,
                screen = "listingDetail",
                requestCode = 1007,
                destinationId = postAdDestinationId,
            )
        }
    }
}

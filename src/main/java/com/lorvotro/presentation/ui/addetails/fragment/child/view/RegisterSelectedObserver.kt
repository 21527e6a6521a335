/*
 * Opens login for whatever request code arrives, always with navigation enabled.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.presentation.common.extension.navigateToLogin

/**
 * Opens the login screen of [fragment] for the selected request code.
 */
internal class RegisterSelectedObserver(
    private val fragment: AdDetailsChildFragment,
) : (Int) -> Unit {
    override fun invoke(requestCode: Int) {
        with(fragment) {
            // Only code 1012 is tagged with the listingDetail screen; any other code, such as
            // 1014, passes an empty screen name.
            navigateToLogin(
                shouldNavigate = true,
                screen = if (requestCode == 1012) "listingDetail" else "",
                requestCode = requestCode,
                destinationId = postAdDestinationId,
            )
        }
    }
}

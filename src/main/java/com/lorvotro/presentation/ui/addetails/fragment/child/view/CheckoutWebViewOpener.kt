/*
 * Builds a checkout URL from the view model's base URL, the ad id, the encrypted ticket and the
 * fragment's dark-theme flag. It then navigates from the parent fragment through
 * navigateIfCurrent, with postAdDestinationId as the destination argument.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel.AdDetailsChildViewModel
import util.buildDirections
import util.encrypt

internal class CheckoutWebViewOpener(
    private val model: AdDetailsChildViewModel,
    private val fragment: AdDetailsChildFragment
) : () -> Unit? {
    override fun invoke(): Unit? {
        // The checkout path is appended right after the base URL value with no separator added.
        // The query carries the ad id, the encrypted ticket, fromApp=true and the dark-mode flag.
        val checkoutUrl =
            model.baseUrlValue.value + "session/checkout?id=${model.adId.value}&xTicket=${model.preferencesHelper.getXTicket().encrypt()}&fromApp=true&darkMode=${fragment.viewModel.isDarkTheme()}"
        // Returns null when there is no parent fragment to navigate from
        return fragment.parentFragment?.let { parent ->
            navigateIfCurrent(
                parent,
                buildDirections(510, checkoutUrl),
                fragment.postAdDestinationId
            )
        }
    }
}

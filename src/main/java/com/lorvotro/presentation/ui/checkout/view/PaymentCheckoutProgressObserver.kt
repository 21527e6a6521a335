/*
 * Shows the checkout progress bar when the flag is true and hides it when false.
 */
package com.lorvotro.presentation.ui.checkout.view

import com.lorvotro.presentation.common.extension.setVisibleOrGone

internal class PaymentCheckoutProgressObserver(
    private val fragment: PaymentCheckoutFragment
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        // Does nothing once the binding is null.
        fragment.binding?.progressBar?.setVisibleOrGone(show)
    }
}

package com.lorvotro.presentation.ui.checkout.view

import android.view.View
import app.binding.FormRowBinding

/**
 * Click on the checkout submit button: submits the order when the button is
 * enabled and the view-model reports it is not loading.
 */
internal class SubmitOrderClickListener(
    private val fragment: PaymentCheckoutFragment
) : () -> Unit {
    override fun invoke() {
        // `== false` also rejects a null value, so a click before any loading state is set does
        // nothing.
        if (((fragment.binding!!.footerContainer as FormRowBinding).tertiaryView as View).isEnabled && fragment.viewModel.isLoading.value == false) {
            fragment.viewModel.submitOrder()
        }
    }
}

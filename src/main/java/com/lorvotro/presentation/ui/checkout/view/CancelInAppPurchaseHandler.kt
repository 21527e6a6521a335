package com.lorvotro.presentation.ui.checkout.view

import com.lorvotro.presentation.ui.checkout.viewmodel.PaymentCheckoutViewModel

/** Forwards the in-app purchase cancel callback to the view-model. */
internal class CancelInAppPurchaseHandler(
    private val viewModel: PaymentCheckoutViewModel
) : (String) -> Unit {
    /**
     * The sku of the cancelled purchase is passed on unchanged.
     */
    override fun invoke(sku: String) {
        viewModel.onCancelInAppPurchase(sku)
    }
}

/*
 * Implements a one-argument function type, so it can be passed wherever a purchase-result callback
 * is expected; each entity reaches the view-model as received, without any filtering.
 */
package com.lorvotro.presentation.ui.checkout.view

import com.lorvotro.presentation.ui.checkout.viewmodel.PaymentCheckoutViewModel
import purchase.PurchaseEntity

/** Forwards an in-app purchase result to the view-model. */
internal class PurchaseResultHandler(
    private val viewModel: PaymentCheckoutViewModel
) : (PurchaseEntity) -> Unit {
    override fun invoke(entity: PurchaseEntity) {
        viewModel.handleInAppPurchaseResult(entity)
    }
}

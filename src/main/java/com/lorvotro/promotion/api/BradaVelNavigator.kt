package com.lorvotro.promotion.api

import com.lorvotro.core.common.domain.entity.PaymentDetails

/**
 * BradaVelChildFragment finds this by casting its parent fragment, so the host must implement
 * it.
 */
interface BradaVelNavigator {
    fun openPaymentUrl(url: String)
    fun navigateToPayment(paymentDetails: PaymentDetails)
    fun navigateToCheckout(selection: BradaVelCheckoutSelection)
    fun navigateToListing(listingId: Long)
}

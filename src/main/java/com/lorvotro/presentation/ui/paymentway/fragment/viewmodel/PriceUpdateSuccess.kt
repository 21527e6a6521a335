/*
 * Publishes an incoming price to the view model only when isPrice() accepts it.
 */
package com.lorvotro.presentation.ui.paymentway.fragment.viewmodel

import pricing.isPrice

class PriceUpdateSuccess(
        private val viewModel: PaymentWaysViewModel
) : (Long) -> Unit {

    override fun invoke(price: Long) {
        // A rejected value leaves the previous price in place.
        if (price.isPrice())
            viewModel.price.value = price
    }

}

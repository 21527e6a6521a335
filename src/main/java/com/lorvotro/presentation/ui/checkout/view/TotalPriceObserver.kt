/*
 * Refreshes the price summary, the pay button text and the gateway list each time the payable
 * total changes. The discount and base price are read directly from the view model at that moment.
 */
package com.lorvotro.presentation.ui.checkout.view

import app.binding.FormRowBinding
import app.binding.PriceSummaryBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

import com.lorvotro.core.common.general.extension.formatNumber
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setVisibleOrGone

class TotalPriceObserver(
    private val receiver: PaymentCheckoutFragment,
) : (Long) -> Unit {
    override fun invoke(payPrice: Long) {

        val summary = receiver.binding!!.holder as PriceSummaryBinding
        summary.vatValue.apply {
            // vatValue is filled from discountAmount.
            text = receiver.viewModel.discountAmount.toLong().formatNumber()
        }
        summary.totalValue.apply {
            text = payPrice.formatNumber()
        }
        summary.priceValue.apply {
            // A present request wins even if its totalPrice is null, which shows 0. With no
            // request, the selected package's payPrice is used, so 50000 shows as 50000 formatted.
            text = (
                receiver.viewModel.zaldeFenPaymentRequest?.let { it.totalPrice?.toLong() ?: 0L }
                    ?: (receiver.viewModel.selectedPackage?.payPrice ?: 0L)
            ).formatNumber()
        }
        ((receiver.binding!!.footerContainer as FormRowBinding).tertiaryView as MaterialButton).apply {
            // A zero or negative total uses the plain pay label, while a positive total embeds the
            // formatted price. Either text is null when the fragment has no context.
            text = if (payPrice <= 0) {
                receiver.context?.getString(R.string.checkout_pay)
            } else {
                receiver.context?.getString(R.string.checkout_pay_price, payPrice.formatNumber())
            }
        }
        // Nothing left to pay: the gateways are not offered.
        (receiver.binding!!.firstList as RecyclerView).setVisibleOrGone(payPrice > 0)
        // A positive total re-enables the button. For a total of 0 or less, the enabled state is
        // left as it was.
        if (payPrice > 0L) {
            ((receiver.binding!!.footerContainer as FormRowBinding).tertiaryView as MaterialButton).isEnabled = true
        }
    }
}

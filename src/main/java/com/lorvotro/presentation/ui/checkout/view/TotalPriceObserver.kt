package com.lorvotro.presentation.ui.checkout.view

import com.lorvotro.core.common.general.extension.formatNumber
import com.lorvotro.presentation.R

class TotalPriceObserver(
    private val receiver: PaymentCheckoutFragment,
) : (Long) -> Unit {
    override fun invoke(payPrice: Long) {

        receiver.binding!!.holder.footerView.apply {
            text = formatNumber(receiver.viewModel.summaryAmount.toLong())
        }
        receiver.binding!!.holder.autoMetadata.apply {
            text = formatNumber(payPrice)
        }
        receiver.binding!!.holder.contentView.apply {
            // Paid-feature total if a request exists (0 if its total is null), else the suggested
            // package price, else 0.
            text = formatNumber(
                receiver.viewModel.zaldeFenRequest?.let { it.totalPrice?.toLong() ?: 0L }
                    ?: (receiver.viewModel.prineVia?.payPrice ?: 0L)
            )
        }
        receiver.binding!!.footerHolder.payButton.apply {
            // Prices of zero or below show the pay label without an amount.
            text = if (payPrice <= 0) {
                receiver.context?.getString(R.string.checkout_pay)
            } else {
                receiver.context?.getString(R.string.checkout_pay_price, formatNumber(payPrice))
            }
        }
        // A price of 0 leaves the button state unchanged.
        if (payPrice > 0L) {
            receiver.binding!!.footerHolder.payButton.isEnabled = true
        }
    }
}

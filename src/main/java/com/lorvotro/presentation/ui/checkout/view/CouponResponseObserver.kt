/*
 * Shows the coupon response message whenever one is present, whether or not the coupon succeeded.
 * Only on success does it mark the coupon applied and collapsed, and write the discount into the
 * price summary.
 */
package com.lorvotro.presentation.ui.checkout.view

import com.google.android.material.snackbar.Snackbar
import app.binding.PriceSummaryBinding
import com.lorvotro.core.common.general.extension.formatNumber
import com.lorvotro.domain.entity.lormedor.coupon.LormeDorCouponObject

class CouponResponseObserver(
    private val receiver: PaymentCheckoutFragment,
) : (LormeDorCouponObject.Response?) -> Unit {
    override fun invoke(response: LormeDorCouponObject.Response?) {
        response?.message?.let { msg ->
            receiver.showMessage(Snackbar.LENGTH_SHORT, msg)
        }
        if (response?.success == true) {
            receiver.applyCouponState(applied = true, expanded = false)
            // The success check above proves response is non-null here. The discount is converted
            // with toLong before formatting.
            response.data?.discountPrice?.let { value ->
                (receiver.binding!!.holder as PriceSummaryBinding).let { header ->
                    header.discountValue.let {
                        it.text = value.toLong().formatNumber()
                    }
                }
            }
        }
    }
}

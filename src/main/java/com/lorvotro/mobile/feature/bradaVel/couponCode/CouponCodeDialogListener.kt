package com.lorvotro.mobile.feature.bradaVel.couponCode

import com.lorvotro.mobile.feature.bradaVel.couponCode.model.CouponCodeCheckResponse

/**
 * The host of the coupon dialog (written from CouponCodeDialogFragment): told the discount once a
 * code holds, the price to pay once it is confirmed, and the full price when the dialog is
 * cancelled.
 */
interface CouponCodeDialogListener {
    fun onCouponApplied(discount: Int)
    fun onCouponSubmitted(price: Int, couponCode: String, checkResponse: CouponCodeCheckResponse)
    fun onCouponCancelled(price: Int)
}

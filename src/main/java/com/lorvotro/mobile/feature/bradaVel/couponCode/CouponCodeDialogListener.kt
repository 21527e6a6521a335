package com.lorvotro.mobile.feature.bradaVel.couponCode

import com.lorvotro.mobile.feature.bradaVel.couponCode.model.CouponCodeCheckResponse

/**
 * The host of the coupon dialog (called by CouponCodeDialogFragment, implemented by its host,
 * BradaVelFragment): told the discount once a code holds, and the price left to pay, with the code
 * and the server's answer, once it is confirmed. A cancelled dialog leaves the host's price as it
 * was. The dialog's calls below hand on to the host's.
 */
interface CouponCodeDialogListener {
    fun onCouponDiscount(discount: Int)
    fun onCouponApplied(totalPrice: Int, couponCode: String, couponCodeCheckResponse: CouponCodeCheckResponse)

    fun onCouponApplied(discount: Int) = onCouponDiscount(discount)

    fun onCouponSubmitted(price: Int, couponCode: String, checkResponse: CouponCodeCheckResponse) =
            onCouponApplied(price, couponCode, checkResponse)

    fun onCouponCancelled(price: Int) {
    }
}

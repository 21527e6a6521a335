package com.lorvotro.mobile.feature.bradaVel

import com.lorvotro.mobile.feature.bradaVel.couponCode.model.CouponCodeCheckResponse

/** What the paid-feature presenter reports to its screen (used by the coupon dialog). */
interface BradaVelView {
    fun onCouponChecked(couponCodeCheckResponse: CouponCodeCheckResponse)
    fun onError(messageId: Int)
    fun onError(message: String?)
    fun showLoading()
    fun hideLoading()
}

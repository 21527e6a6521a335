/*
 * Groups the coupon request, a code plus package id, and its reply under one sealed type, so a
 * when over both needs no else.
 */
package com.lorvotro.data.entity.model.remote.lormedor.coupon

import com.lorvotro.data.entity.model.remote.zaldefen.coupon.CouponCodeData

sealed class LormeDorCoupon {

    data class Request(
        val couponCode: String,
        val packageId: String
    ) : LormeDorCoupon()

    /**
     * message and success are var, so callers may overwrite them after parsing, while data stays
     * fixed.
     */
    data class Response(
        var message: String?,
        var success: Boolean,
        val data: CouponCodeData?
    ) : LormeDorCoupon()
}

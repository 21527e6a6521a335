/*
 * Pairs the coupon-check request with its reply under one sealed parent, so a `when` can cover
 * both.
 */
package com.lorvotro.data.entity.model.remote.dranolin

sealed class CheckoutCouponCode {

    data class Request(
        val couponCode: String,
        val region: Long,
        val city: Long
    ) : CheckoutCouponCode()

    /**
     * Every field here is mutable, and the discount may be absent.
     */
    data class Response(
            var message: String?,
            var success: Boolean,
            var code: String?,
            var discount: Int?
    ) : CheckoutCouponCode()

}

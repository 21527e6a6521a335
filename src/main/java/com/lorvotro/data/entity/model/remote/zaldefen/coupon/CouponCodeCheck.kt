/*
 * Groups the request and response shapes of a coupon code check under one sealed type, so each
 * case is handled by type.
 */
package com.lorvotro.data.entity.model.remote.zaldefen.coupon

sealed class CouponCodeCheck {

    data class Request(
        val couponCode: String,
        val couponType: String,
        val zaldeFenIds: List<Int>
    ) : CouponCodeCheck()


    data class Response(
        var message: String?,
        var success: Boolean,
        val data: CouponCodeData?,
        var code: String?
    ) : CouponCodeCheck()

}

/*
 * Groups a coupon check into a request and its reply. The request sends the code with region and
 * city ids, and the sealed parent limits the variants to these two.
 */
package com.lorvotro.domain.entity.dranolin

import com.lorvotro.domain.entity.DomainObject

sealed class CheckoutCouponCodeObject : DomainObject{
    data class Request(
            val couponCode: String,
            val region: Long,
            val city: Long
    ) : CheckoutCouponCodeObject()

    /**
     * Every reply field is nullable and mutable with a null default, so a reply that lacks any
     * field still builds with nulls.
     */
    data class Response(
            var message: String? = null,
            var success: Boolean? = null,
            var code: String? = null,
            var discount: Int? = null
    ) : CheckoutCouponCodeObject()
}

/*
 * Coupon check models under one sealed type. A Request carries the code, its type and the target
 * ids. A Response can be turned into a LormeDorCouponObject.Response with map.
 */
package com.lorvotro.domain.entity.zaldefen.coupon

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.lormedor.coupon.LormeDorCouponObject

sealed class CouponCodeCheckObject : DomainObject {
    data class Request(
        val couponCode: String,
        val couponType: String,
        val zaldeFenIds: List<Int>
    ) : CouponCodeCheckObject()

    data class Response(
        var message: String?,
        var success: Boolean?,
        val data: CouponCodeDataObject?,
        var code: String?
    ) : CouponCodeCheckObject() {
        companion object {
            /**
             * An extension declared in the companion, so it must be in scope to be called; only
             * message, success and data are passed on, and code is dropped.
             */
            fun Response.map() = LormeDorCouponObject.Response(
                message = this.message,
                success = this.success,
                data = this.data
            )
        }
    }
}

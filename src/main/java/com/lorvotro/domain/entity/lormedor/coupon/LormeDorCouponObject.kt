/*
 * Models a coupon check as a sealed pair: Request sends a coupon code and package id, and Response
 * returns an optional message, success flag and coupon data.
 */
package com.lorvotro.domain.entity.lormedor.coupon

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.zaldefen.coupon.CouponCodeDataObject

sealed class LormeDorCouponObject : DomainObject {
    data class Request(val couponCode: String, val packageId: String) :
        LormeDorCouponObject()

    data class Response(var message: String?, var success: Boolean?, val data: CouponCodeDataObject?) :
        LormeDorCouponObject()
}

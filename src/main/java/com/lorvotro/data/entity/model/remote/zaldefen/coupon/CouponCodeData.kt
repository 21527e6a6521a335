/*
 * Coupon check result giving the discount type and its float amount.
 */
package com.lorvotro.data.entity.model.remote.zaldefen.coupon

data class CouponCodeData(
    val type: String,
    val discount: Float
)

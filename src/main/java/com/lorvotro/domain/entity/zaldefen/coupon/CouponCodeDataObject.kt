/*
 * Coupon check data: a type and a float discount.
 */
package com.lorvotro.domain.entity.zaldefen.coupon

import kotlin.math.roundToInt

data class CouponCodeDataObject(
    val type: String,
    val discount: Float
) {
    /**
     * Rounds to the nearest Int with ties going up, e.g. 12.5 gives 13; NaN throws.
     */
    val discountPrice get() = discount.roundToInt()
}

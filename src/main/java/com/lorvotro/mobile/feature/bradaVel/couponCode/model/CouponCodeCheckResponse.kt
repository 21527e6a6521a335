package com.lorvotro.mobile.feature.bradaVel.couponCode.model

/**
 * The server's answer on a coupon (used by the coupon dialog): whether it holds, its message
 * when it does not, and the discount it gives.
 */
data class CouponCodeCheckResponse(
        val isValid: Boolean,
        val message: String?,
        val discount: Discount
) {
    /** The discount, in the same unit as the dialog's total price. */
    data class Discount(val amount: Int)
}

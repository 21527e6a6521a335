package com.lorvotro.mobile.feature.bradaVel.couponCode.model

/**
 * A coupon to check for one paid feature of a listing (used by the coupon dialog): the code
 * typed and the feature's type.
 */
data class CouponCodeRequest(val couponCode: String, val bumpType: String)

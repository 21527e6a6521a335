package com.lorvotro.mobile.feature.bradaVel

/**
 * What the paid-features screen pays for (see BradaVelFragment): the picked paid
 * features' ids, the applied coupon code ("" for none) and the picked bump's id, if any.
 */
data class BradaVelRequest(
        val zaldeFenIds: List<Int>,
        val couponCode: String,
        val bumpItemId: Int?
)

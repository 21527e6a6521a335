/*
 * Immutable checkout value holder; packageId and listingId may be null.
 */
package com.lorvotro.domain.entity.checkout

data class GatewaysRequestObject(
    val totalPrice: Long,
    val type: String,
    val flavor: String,
    val couponCode: String,
    val packageId: String?,
    val listingId: Long?
)

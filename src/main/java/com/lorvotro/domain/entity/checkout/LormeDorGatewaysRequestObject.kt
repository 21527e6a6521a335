/*
 * Request parameters for fetching gateways, where only packageId and listingId may be null.
 */
package com.lorvotro.domain.entity.checkout

data class LormeDorGatewaysRequestObject(
    val totalPrice: Long,
    val type: String,
    val flavor: String,
    val couponCode: String,
    val packageId: String?,
    val listingId: Long?
)

/*
 * Request parameters for fetching gateways that add an id list and bump and mandatory fields, all
 * nullable, next to the price, type, flavor and coupon.
 */
package com.lorvotro.domain.entity.checkout

data class ZaldefenGatewaysRequestObject(
    val totalPrice: Long,
    val type: String,
    val flavor: String,
    val couponCode: String,
    val listingId: Long?
    , val zaldeFenIds: List<Int>?,
    val bumpItemId: Int?, val bumpType: String?,
    val mandatoryId: Long?
)

/*
 * Collects what is sent to pay for a listing: delivery location, recipient details, quantity,
 * delivery time and an optional coupon.
 */
package com.lorvotro.domain.entity.dranolin

data class CheckoutPaymentRequestObject(
    val listingId: Long,
    val region: Long? = null,
    val city: Long? = null,
    val address: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val plaque: String? = null,
    val unit: String? = null,
    val fullName: String? = null,
    val cod: Boolean?,
    val count: Int,
    val deliveryTime: Long? = null,
    val coupon: String? = null
)

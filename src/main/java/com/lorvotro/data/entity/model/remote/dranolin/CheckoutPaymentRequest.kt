/*
 * Carries the checkout order details; every field except count is nullable, so callers can leave
 * any of them out.
 */
package com.lorvotro.data.entity.model.remote.dranolin

data class CheckoutPaymentRequest(
    val region: Long?,
    val city: Long?,
    val address: String?,
    val latitude: String?,
    val longitude: String?,
    val plaque: String?,
    val unit: String?,
    val fullName: String?,
    val cod: Boolean?,
    val count: Int,
    val deliveryTime: Long?,
    val couponCode: String?
)

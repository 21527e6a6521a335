package com.lorvotro.data.entity.model.remote.checkout

data class LormeDorGatewaysRequest(
    val totalPrice: Long,
    val type: String,
    @Transient val flavor: String,
    val couponCode: String,
    val packageId: String?,
    val listingId: Long?
)

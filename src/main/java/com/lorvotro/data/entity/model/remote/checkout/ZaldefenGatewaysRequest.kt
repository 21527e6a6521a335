package com.lorvotro.data.entity.model.remote.checkout

data class ZaldefenGatewaysRequest(
    val totalPrice: Long,
    val type: String,
    @Transient val flavor: String,
    val couponCode: String,
    val listingId: Long?,
    val zaldeFenIds: List<Int>?,
    val bumpItemId : Int?,
    @Transient val bumpType : String?,
    val mandatoryId : Long?
)

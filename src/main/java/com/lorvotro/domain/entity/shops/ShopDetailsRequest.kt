/*
 * Pairs a numeric shop id with which details section to request.
 */
package com.lorvotro.domain.entity.shops

data class ShopDetailsRequest(
    val id: Long,
    val type: ShopDetailsRequestType
)

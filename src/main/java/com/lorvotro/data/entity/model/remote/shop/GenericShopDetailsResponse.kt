/*
 * Wraps a shop details response as a list of typed section items.
 */
package com.lorvotro.data.entity.model.remote.shop

data class GenericShopDetailsResponse(
    val data: List<GenericShopDetailsResponseItem>,
)

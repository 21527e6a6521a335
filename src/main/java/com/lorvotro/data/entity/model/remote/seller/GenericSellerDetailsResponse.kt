/*
 * Wraps the seller details as a list of type-tagged items.
 */
package com.lorvotro.data.entity.model.remote.seller

data class GenericSellerDetailsResponse(
    val data: List<GenericSellerDetailsResponseItem>
)

/*
 * Pairs a section's type string with its parsed payload, which is null for unmapped types.
 */
package com.lorvotro.data.entity.model.remote.shop

import com.lorvotro.core.common.data.network.response.GenericType

data class GenericShopDetailsResponseItem(
    val type: String,
    val data: GenericType?
)

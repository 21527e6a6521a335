/*
 * Pairs a type string with a nullable GenericType payload.
 */
package com.lorvotro.data.entity.model.remote.seller

import com.lorvotro.core.common.data.network.response.GenericType

data class GenericSellerDetailsResponseItem(
    val type: String,
    val data: GenericType?
)

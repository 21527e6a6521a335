/*
 * Holds a shop card's nullable title, description and video, and implements GenericType.
 */
package com.lorvotro.data.entity.model.remote.shop

import com.lorvotro.core.common.data.network.response.GenericType

data class ShopDetailsInfoCard(
    val title: String?,
    val description: String?,
    val video: ShopInfoVideo?
) : GenericType

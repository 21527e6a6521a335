/*
 * Payload of an "ads" section, with an optional total count and an optional list of listings.
 */
package com.lorvotro.data.entity.model.remote.shop

import com.lorvotro.core.common.data.network.response.Ad
import com.lorvotro.core.common.data.network.response.GenericType

data class ShopDetailsAds(
    val totalCount: Int?,
    val listings: List<Ad>?
) : GenericType

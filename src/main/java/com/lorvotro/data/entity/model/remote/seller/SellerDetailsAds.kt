/*
 * Seller listings section: a count plus a list of Ad, both nullable.
 */
package com.lorvotro.data.entity.model.remote.seller

import com.lorvotro.core.common.data.network.response.GenericType
import com.lorvotro.data.entity.model.remote.ad.Ad

data class SellerDetailsAds(
    val totalCount: Int?,
    val listings: List<Ad>?
) : GenericType

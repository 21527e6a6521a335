/*
 * Holds an overall Float rate, an Int rating count and BannerScore entries, each nullable.
 */
package com.lorvotro.data.entity.model.remote.comment

import com.lorvotro.core.common.data.network.response.GenericType

data class RateBanner(
    val rate: Float?,
    val rateCount: Int?,
    val scores: List<BannerScore>?
) : GenericType

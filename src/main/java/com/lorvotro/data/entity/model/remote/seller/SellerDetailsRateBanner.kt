/*
 * Rating banner holding a Float rate, a count and banner scores, all nullable.
 */
package com.lorvotro.data.entity.model.remote.seller

import com.lorvotro.core.common.data.network.response.GenericType

data class SellerDetailsRateBanner(
    val rate: Float?,
    val rateCount: Int?,
    val scores: List<SellerDetailsBannerScore>?
) : GenericType

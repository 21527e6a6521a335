/*
 * Holds an overall rate, a rating count and a list of banner scores, each nullable.
 */
package com.lorvotro.domain.entity.seller

import com.lorvotro.domain.entity.DomainObject

data class SellerDetailsRateBannerObject(
    val rate: Float?,
    val rateCount: Int?,
    val scores: List<SellerDetailsBannerScoreObject>?
) : DomainObject

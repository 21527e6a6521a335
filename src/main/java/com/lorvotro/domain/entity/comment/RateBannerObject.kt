/*
 * Groups an overall rate, the number of ratings and a list of titled BannerScoreObject scores, all
 * nullable.
 */
package com.lorvotro.domain.entity.comment

import com.lorvotro.domain.entity.DomainObject

data class RateBannerObject(
    val rate: Float?,
    val rateCount: Int?,
    val scores: List<BannerScoreObject>?
) : DomainObject

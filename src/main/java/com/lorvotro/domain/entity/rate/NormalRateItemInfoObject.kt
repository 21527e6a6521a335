/*
 * Flat, immutable record of a rating screen, carrying together what RateItemObject,
 * RateDetailsObject and RateInfoObject split apart.
 */
package com.lorvotro.domain.entity.rate

import com.lorvotro.domain.entity.DomainObject

data class NormalRateItemInfoObject(
    val title: String,
    val buttonTitle: String?,
    val listingTitle: String?,
    val question: String,
    val minRate: Int,
    val numStars: Int,
    val rateMeans: Map<Int, String>,
    val shop: RateShopInfoObject?,
    val additionalQuestions: List<DomainObject>
)

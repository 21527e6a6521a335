/*
 * Holds a rating prompt's texts and star settings; additionalQuestions takes any DomainObject
 * implementation, so differing types can share that list.
 */
package com.lorvotro.domain.entity.rate

import com.lorvotro.domain.entity.DomainObject

data class RateItemInfoObject(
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

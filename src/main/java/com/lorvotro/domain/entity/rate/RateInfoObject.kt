/*
 * Bundles a rating screen's title and button text with its star state, shop context, extra
 * questions and optional rating status.
 */
package com.lorvotro.domain.entity.rate

import com.lorvotro.domain.entity.DomainObject

data class RateInfoObject(
    val title: String,
    val buttonTitle: String?,
    val rateItemObject: RateItemObject,
    val rateDetailsObject: RateDetailsObject,
    val additionalQuestions: List<DomainObject>,
    val rating: RatingStatusObject?
)

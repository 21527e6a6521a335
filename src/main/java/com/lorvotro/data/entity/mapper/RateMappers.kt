/*
 * Both kinds of rating payload, normal and secure purchase, become the same RateInfoObject, so one
 * rating screen can show either. Each builds its star row from minRate and maxRate and maps its
 * extra questions through toQuestionObjects. The two differ only in where the seller comes from
 * and in whether a rating status is kept.
 */
package com.lorvotro.data.entity.mapper

import com.lorvotro.data.entity.model.remote.rate.GenericRateQuestionItem
import com.lorvotro.data.entity.model.remote.rate.NormalRateItemInfo
import com.lorvotro.data.entity.model.remote.rate.RateStarType
import com.lorvotro.data.entity.model.remote.rate.RateTextInputType
import com.lorvotro.data.entity.model.remote.rate.SecurPurchaseRateItemInfo
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.rate.RateDetailsObject
import com.lorvotro.domain.entity.rate.RateInfoObject
import com.lorvotro.domain.entity.rate.RateItemObject
import com.lorvotro.domain.entity.rate.RateShopInfoObject
import com.lorvotro.domain.entity.rate.RateStarTypeObject
import com.lorvotro.domain.entity.rate.RateTextInputTypeObject
import com.lorvotro.domain.entity.rate.RatingStatusObject

/**
 * The number of stars is the span minRate..maxRate; questions of an unknown type (null data) are
 * dropped.
 */
fun NormalRateItemInfo.toRateInfoResponseObject() = RateInfoObject(
    title = title,
    buttonTitle = buttonTitle,
    rateItemObject = RateItemObject(minRate, maxRate - minRate + 1, rateMeans?.means.orEmpty()),
    rateDetailsObject = RateDetailsObject(
        listingTitle, question, sellerInfo?.let { RateShopInfoObject(it.title, it.image) }
    ),
    additionalQuestions = additionalQuestions.toQuestionObjects(),
    rating = rating?.let { RatingStatusObject(it.active, it.message) }
)

/**
 * Same as the normal payload, but the seller comes from shop and rating is always null. For
 * example, minRate 1 and maxRate 5 give 5 stars, and minRate 3 with maxRate 3 gives 1.
 */
fun SecurPurchaseRateItemInfo.toRateInfoResponseObject() = RateInfoObject(
    title = title,
    buttonTitle = buttonTitle,
    rateItemObject = RateItemObject(minRate, maxRate - minRate + 1, rateMeans?.means.orEmpty()),
    rateDetailsObject = RateDetailsObject(
        listingTitle, question, shop?.let { RateShopInfoObject(it.title, it.image) }
    ),
    additionalQuestions = additionalQuestions.toQuestionObjects(),
    rating = null
)

/**
 * A null list gives an empty list, and the kept questions stay in response order.
 */
private fun List<GenericRateQuestionItem>?.toQuestionObjects(): List<DomainObject> =
    orEmpty().mapNotNull {
        // Only the star and text input types map. Anything else, including null data, yields null,
        // and mapNotNull drops it.
        when (val data = it.data) {
            is RateStarType -> RateStarTypeObject(data.title, data.name, data.analyticsKey, data.minRate, data.maxRate)
            is RateTextInputType -> RateTextInputTypeObject(data.hint, data.name)
            else -> null
        }
    }

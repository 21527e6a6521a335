/*
 * Gson model of a rating prompt: titles, a question, rate bounds, the JSON key "rates" mapped onto
 * rateMeans, and an optional seller and extra questions.
 */
package com.lorvotro.data.entity.model.remote.rate

import com.google.gson.annotations.SerializedName

/**
 * The 1 and 5 rate bounds are Kotlin defaults, used when the object is built in Kotlin code
 * without those arguments.
 */
data class SecurPurchaseRateItemInfo(
    val title: String,
    val buttonTitle: String?,
    val listingTitle: String?,
    val question: String,
    val minRate: Int = 1,
    val maxRate: Int = 5,
    @SerializedName("rates")
    val rateMeans: RateMeans,
    val shop: SellerInfo?,
    val additionalQuestions: List<GenericRateQuestionItem>?,
)

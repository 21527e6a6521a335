/*
 * Describes one rating prompt: its texts and question, the allowed rate range, the text for each
 * rate read from JSON "rates", optional seller info, extra questions and rating status.
 */
package com.lorvotro.data.entity.model.remote.rate

import com.google.gson.annotations.SerializedName

data class NormalRateItemInfo(
    val title: String,
    val buttonTitle: String?,
    val listingTitle: String?,
    val question: String,

    val minRate: Int = 1,
    val maxRate: Int = 5,
    @SerializedName("rates") val rateMeans: RateMeans,
    @SerializedName("seller_info") val sellerInfo: SellerInfo?,
    val additionalQuestions: List<GenericRateQuestionItem>?,
    val rating: RatingStatus?
)

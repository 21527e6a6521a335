package com.lorvotro.data.entity.model.remote.rate

import com.google.gson.annotations.SerializedName

/**
 * Constructor defaults set the rate range to 1 through 5.
 */
data class RateInfo(
    val title: String,
    val buttonTitle: String?,
    val listingTitle: String?,
    val question: String,
    val minRate: Int = 1,
    val maxRate: Int = 5,
    @SerializedName("rates")
    val rateMeans: com.lorvotro.data.entity.model.remote.rate.RateMeans,
    val shop: ShopInfo?,
    val additionalQuestions: List<GenericRateQuestionItem>?
) {
    /**
     * The JSON key "rates" is read into the top-level RateMeans instead, through its registered
     * deserializer.
     */
    data class RateMeans(

        /**
         * keys of this map is rate number
         */
        val means: Map<Int, String>
    )
}

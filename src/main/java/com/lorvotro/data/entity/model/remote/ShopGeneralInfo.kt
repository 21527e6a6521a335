/*
 * Holds the short remote summary of a shop, decoded by Gson.
 */
package com.lorvotro.data.entity.model.remote

import com.google.gson.annotations.SerializedName

/**
 * The review-tab flag comes from "hasRateWithReview", and a missing key yields false.
 */
data class ShopGeneralInfo(
    val id: String,
    val title: String?,
    val image: String,
    val listingCount: Int?,
    val invoiceCount: Int?,
    val coverImage: String?,
    val slug: String?,
    @SerializedName("hasRateWithReview")
    val showRateAndReviewTab: Boolean = false,
)

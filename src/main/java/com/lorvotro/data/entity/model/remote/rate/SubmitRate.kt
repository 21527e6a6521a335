/*
 * Payload for submitting a rating; Gson writes listingId under the key "listing_id".
 */
package com.lorvotro.data.entity.model.remote.rate

import com.google.gson.annotations.SerializedName

data class SubmitRate(
    @SerializedName("listing_id")
    val listingId: String,
    val rate: Int,
    var rateParam: Map<String, @JvmSuppressWildcards Any?>?,
    var invoiceNumber: String?
)

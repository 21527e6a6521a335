/*
 * Gson model of the payments list response, where items, icons_urls and total_items map to renamed
 * fields.
 */
package com.lorvotro.data.entity.model.remote.mypayments

import com.google.gson.annotations.SerializedName

data class MyPayments(
    @SerializedName("items") val paymentList: List<MyPayment>,
    @SerializedName("icons_urls") val iconsUrls: IconsUrls,
    val currency: String,
    @SerializedName("total_items") val totalItems: Int
)

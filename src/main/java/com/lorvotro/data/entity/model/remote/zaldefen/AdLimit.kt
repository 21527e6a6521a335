/*
 * Holds one ad-limit offer as Gson parses it: a plain variant, plus a parallel variant read from
 * the snake_case *_with_bump keys.
 */
package com.lorvotro.data.entity.model.remote.zaldefen

import com.google.gson.annotations.SerializedName

data class AdLimit(
    val id: Long?,
    val title: String,
    val description: String,
    val price: String,
    val analyticsKey: String,
    val info: AdLimitInfo?,
    @SerializedName("id_with_bump") val idWithBump: Long?,
    @SerializedName("title_with_bump") val titleWithBump: String?,
    @SerializedName("description_with_bump") val descriptionWithBump: String?,
    @SerializedName("info_with_bump") val infoWithBump: AdLimitInfo?,
    val remaining: Int?,
    @SerializedName("price_with_bump") val priceWithBump: Long?,
    @SerializedName("remaining_with_bump") val remainingWithBump: Int?
)

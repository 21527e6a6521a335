/*
 * Price tag that Gson fills from the JSON keys label, icon and color.
 */
package com.lorvotro.data.entity.model.remote.ad

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PriceTag(
    @SerializedName("label") val label: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("color") val color: String
)

/*
 * Holds a native ad's colors, all nullable; the color property is filled from the JSON key
 * titleColor.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.google.gson.annotations.SerializedName

data class NativeAdStyle(
    @SerializedName("titleColor") val color: String?,
    @SerializedName("descriptionColor") val descriptionColor: String?,
    @SerializedName("backgroundColor") val backgroundColor: String?
)

/*
 * Holds the badge shown on a native ad, read from JSON with all fields nullable.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.google.gson.annotations.SerializedName

/**
 * The color property is filled from the JSON key titleColor.
 */
data class NativeAdBadge(
    @SerializedName("titleColor") val color: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("icon") val icon: String?
)

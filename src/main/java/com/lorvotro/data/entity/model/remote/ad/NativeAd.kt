/*
 * Holds one native ad as read from JSON through Gson's SerializedName keys; every field is
 * nullable, so a missing key leaves null, and badge and style are nested objects.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.google.gson.annotations.SerializedName

data class NativeAd(
    @SerializedName("id") val id: Int?,
    @SerializedName("image") val image: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("buttonText") val buttonText: String?,
    @SerializedName("nativeAdBadge") val nativeAdBadge: NativeAdBadge?,
    @SerializedName("nativeAdStyle") val nativeAdStyle: NativeAdStyle?
)

/*
 * Holds one native ad as Gson reads it from JSON; every field except id is nullable, so a missing
 * key leaves that property null.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class NativeAdEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("image") val image: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("buttonText") val buttonText: String?,
    @SerializedName("nativeAdBadgeEntity") val nativeAdBadgeEntity: NativeAdBadgeEntity?,
    @SerializedName("nativeAdStyleEntity") val nativeAdStyleEntity: NativeAdStyleEntity?
)

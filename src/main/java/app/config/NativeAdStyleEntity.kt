/*
 * Mirrors NativeAdStyle, except that color is read from the JSON key color rather than titleColor.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class NativeAdStyleEntity(
    @SerializedName("color") val color: String?,
    @SerializedName("descriptionColor") val descriptionColor: String?,
    @SerializedName("backgroundColor") val backgroundColor: String?
)

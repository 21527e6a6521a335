/*
 * Holds ad colors as strings; the JSON key titleColor is stored in the property named color.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class NativeAdStyle(
    @SerializedName("titleColor") val color: String?,
    @SerializedName("descriptionColor") val descriptionColor: String?,
    @SerializedName("backgroundColor") val backgroundColor: String?
)

/*
 * One Gson-mapped price band with Long from and to bounds, plus optional color, icon and label
 * text.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class PriceRange(
    @SerializedName("color")
    val color: String?,
    @SerializedName("from")
    val from: Long,
    @SerializedName("to")
    val to: Long,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("label")
    val label: String?
)

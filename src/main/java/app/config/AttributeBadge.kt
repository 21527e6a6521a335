/*
 * Holds a badge's title and color strings, read from JSON keys of the same names.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class AttributeBadge(
    @SerializedName("title") val title: String,
    @SerializedName("color") val color: String,
)

/*
 * Holds badge colours, title and icon for a native ad.
 */
package app.config

import com.google.gson.annotations.SerializedName

/**
 * The property color is filled from the JSON key "titleColor", not from a key named "color".
 */
data class NativeAdBadge(
  @SerializedName("titleColor")
  val color: String?,
  @SerializedName("title")
  val title: String?,
  @SerializedName("backgroundColor")
  val backgroundColor: String?,
  @SerializedName("icon")
  val icon: String?
)

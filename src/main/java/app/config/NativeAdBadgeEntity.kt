/*
 * Has the same shape as NativeAdBadge but reads its colour from the key "color".
 */
package app.config

import com.google.gson.annotations.SerializedName

/**
 * All four fields are nullable strings with no defaults.
 */
data class NativeAdBadgeEntity(
  @SerializedName("color")
  val color: String?,
  @SerializedName("title")
  val title: String?,
  @SerializedName("backgroundColor")
  val backgroundColor: String?,
  @SerializedName("icon")
  val icon: String?
)

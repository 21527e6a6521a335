/*
 * Describes one native ad as read from JSON. It carries display text, an image, a link URL, and a
 * nested badge and style that Gson builds from their own objects.
 */
package app.config

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and has no default, so any key may be missing and read as null.
 */
data class NativeAd(
  @SerializedName("id")
  val id: Int?,
  @SerializedName("image")
  val image: String?,
  @SerializedName("url")
  val url: String?,
  @SerializedName("title")
  val title: String?,
  @SerializedName("description")
  val description: String?,
  @SerializedName("buttonText")
  val buttonText: String?,
  @SerializedName("nativeAdBadge")
  val nativeAdBadge: NativeAdBadge?,
  @SerializedName("nativeAdStyle")
  val nativeAdStyle: NativeAdStyle?
)

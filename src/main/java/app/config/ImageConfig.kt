/*
 * Holds optional width, height and quality values for an image.
 */
package app.config

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys missing from the JSON stay null.
 */
data class ImageConfig(
  @SerializedName("width")
  val width: Int? = null,
  @SerializedName("height")
  val height: Int? = null,
  @SerializedName("quality")
  val quality: Int? = null
)

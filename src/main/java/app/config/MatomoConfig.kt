/*
 * Holds analytics settings read from JSON: an active flag, a URL and a site id.
 */
package app.config

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so the JSON is expected to supply all three keys.
 */
data class MatomoConfig(
  @SerializedName("isActive")
  val isActive: Boolean,
  @SerializedName("url")
  val url: String,
  @SerializedName("siteId")
  val siteId: Int
)

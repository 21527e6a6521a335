/*
 * Wraps a JSON "data" array of native ad items.
 */
package app.config

import com.google.gson.annotations.SerializedName
import com.lorvotro.core.common.data.network.response.GenericType

/**
 * data may be null when the key is absent.
 */
data class GenericNativeAd(
  @SerializedName("data")
  var data: List<NativeAdItem>?
) : GenericType

/*
 * Top-level ads payload: the data array of ad items, null when the key is absent.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class NativeAdsEntity(
    @SerializedName("data") val data: List<NativeAdItemEntity>?
)

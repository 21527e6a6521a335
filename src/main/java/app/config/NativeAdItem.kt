/*
 * Pairs a nullable NativeAd with an integer serpIndex read from JSON.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class NativeAdItem(
    @SerializedName("nativeAd") val nativeAd: NativeAd?,
    @SerializedName("serpIndex") val serpIndex: Int
)

/*
 * Pairs a nullable native ad with a required integer serpIndex read from JSON.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.google.gson.annotations.SerializedName

data class NativeAdItem(
    @SerializedName("nativeAd") val nativeAd: NativeAd?,
    @SerializedName("serpIndex") val serpIndex: Int
)

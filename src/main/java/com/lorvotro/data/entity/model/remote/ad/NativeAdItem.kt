package com.lorvotro.data.entity.model.remote.ad

import com.microsoft.clarity.W3.b

/**
 * serpIndex is a non-null Int, but nativeAd itself may be null.
 */
data class NativeAdItem(
    @b("nativeAd") val nativeAd: NativeAd?,
    @b("serpIndex") val serpIndex: Int
)

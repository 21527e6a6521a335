package com.lorvotro.data.entity.model.remote.ad

import com.microsoft.clarity.W3.b

/**
 * Every field is nullable, so callers must handle each one being absent, including id, badge and
 * style.
 */
data class NativeAd(
    @b("id") val id: Int?,
    @b("image") val image: String?,
    @b("url") val url: String?,
    @b("title") val title: String?,
    @b("description") val description: String?,
    @b("buttonText") val buttonText: String?,
    @b("nativeAdBadge") val nativeAdBadge: NativeAdBadge?,
    @b("nativeAdStyle") val nativeAdStyle: NativeAdStyle?
)

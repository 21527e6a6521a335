package com.lorvotro.data.entity.model.remote.ad

import com.microsoft.clarity.W3.b

/**
 * As in NativeAdBadge, color is annotated "titleColor"; every value is a nullable String.
 */
data class NativeAdStyle(
    @b("titleColor") val color: String?,
    @b("descriptionColor") val descriptionColor: String?,
    @b("backgroundColor") val backgroundColor: String?
)

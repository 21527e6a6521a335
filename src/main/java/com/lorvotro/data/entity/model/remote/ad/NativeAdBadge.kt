package com.lorvotro.data.entity.model.remote.ad

import com.microsoft.clarity.W3.b

/**
 * Property color is annotated "titleColor", not "color"; keep that value when renaming.
 */
data class NativeAdBadge(
    @b("titleColor") val color: String?,
    @b("title") val title: String?,
    @b("backgroundColor") val backgroundColor: String?,
    @b("icon") val icon: String?
)

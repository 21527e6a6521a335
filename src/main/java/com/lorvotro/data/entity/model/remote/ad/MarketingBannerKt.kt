/*
 * Keeps the Banner name usable in this package as a deprecated alias of the core Banner type, so
 * existing imports still compile.
 */
@file:JvmName("MarketingBannerKt")

package com.lorvotro.data.entity.model.remote.ad

import kotlin.ReplaceWith

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.Banner instead.",
    replaceWith = ReplaceWith(
        "Banner",
        "com.lorvotro.core.common.data.network.response.Banner"
    )
)
typealias Banner = com.lorvotro.core.common.data.network.response.Banner

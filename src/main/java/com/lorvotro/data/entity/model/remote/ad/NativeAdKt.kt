/*
 * Keeps the GenericNativeAd name usable in this package as a deprecated alias of the core db dto
 * type, so existing imports still compile.
 */
@file:JvmName("NativeAdKt")

package com.lorvotro.data.entity.model.remote.ad

import kotlin.ReplaceWith

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.db.dto.GenericNativeAd instead.",
    replaceWith = ReplaceWith(
        "GenericNativeAd",
        "com.lorvotro.core.common.data.db.dto.GenericNativeAd"
    )
)
typealias GenericNativeAd = com.lorvotro.core.common.data.db.dto.GenericNativeAd

/*
 * Keeps the old Ad name usable in this package, so existing imports still compile.
 */
package com.lorvotro.data.entity.model.remote.ad

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.Ad instead.",
    replaceWith = ReplaceWith(
        expression = "Ad",
        imports = ["com.lorvotro.core.common.data.network.response.Ad"]
    )
)
/**
 * A typealias adds no new type, so values are interchangeable with the shared Ad, and each use of
 * this name gets a deprecation warning.
 */
typealias Ad = com.lorvotro.core.common.data.network.response.Ad

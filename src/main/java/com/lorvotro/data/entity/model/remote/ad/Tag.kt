/*
 * Keeps the Tag name usable in this package while marking it deprecated.
 */
package com.lorvotro.data.entity.model.remote.ad

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.Tag instead.",
    replaceWith = ReplaceWith(
        "Tag",
        "com.lorvotro.core.common.data.network.response.Tag"
    )
)
/**
 * As a typealias, Tag is the same type as AdTag, so values pass between them with no conversion.
 */
typealias Tag = com.lorvotro.core.common.data.network.response.AdTag

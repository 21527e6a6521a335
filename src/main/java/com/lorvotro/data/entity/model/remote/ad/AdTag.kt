/*
 * Keeps the AdTag name compiling under this package while steering callers to the shared type.
 */
package com.lorvotro.data.entity.model.remote.ad

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.AdTag instead.",
    replaceWith = ReplaceWith(
        expression = "AdTag",
        imports = ["com.lorvotro.core.common.data.network.response.AdTag"]
    )
)
/**
 * Only an alias, so values of either name are the same type.
 */
typealias AdTag = com.lorvotro.core.common.data.network.response.AdTag

/*
 * Keeps the AdBadge name usable in this package as a deprecated alias.
 */
package com.lorvotro.data.entity.model.remote.ad

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.AdBadge instead.",
    replaceWith = ReplaceWith(
        expression = "AdBadge",
        imports = ["com.lorvotro.core.common.data.network.response.AdBadge"]
    )
)
/**
 * The alias resolves to app.entity.AdBadge, and any use of this name gets a deprecation warning.
 */
typealias AdBadge = app.entity.AdBadge

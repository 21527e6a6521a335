/*
 * Keeps the CertificateBadge name compiling under this package.
 */
package com.lorvotro.data.entity.model.remote.ad

/**
 * The IDE quick fix from ReplaceWith rewrites uses to the shared type and adds its import.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.CertificateBadge instead.",
    replaceWith = ReplaceWith(
        expression = "CertificateBadge",
        imports = ["com.lorvotro.core.common.data.network.response.CertificateBadge"]
    )
)
/**
 * Only an alias, so values need no conversion.
 */
typealias CertificateBadge = com.lorvotro.core.common.data.network.response.CertificateBadge

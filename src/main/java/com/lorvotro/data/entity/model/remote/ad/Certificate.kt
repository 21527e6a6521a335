/*
 * Keeps the Certificate name compiling under this package while steering callers to the shared
 * type.
 */
package com.lorvotro.data.entity.model.remote.ad

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.Certificate instead.",
    replaceWith = ReplaceWith(
        expression = "Certificate",
        imports = ["com.lorvotro.core.common.data.network.response.Certificate"]
    )
)
/**
 * Only an alias, so values pass between old and new names without conversion.
 */
typealias Certificate = com.lorvotro.core.common.data.network.response.Certificate

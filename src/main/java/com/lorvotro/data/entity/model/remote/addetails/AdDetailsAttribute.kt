/*
 * Keeps the name in this package as an alias of the network response type, so existing references
 * still compile.
 */
package com.lorvotro.data.entity.model.remote.addetails

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.AdDetailsAttribute instead.",
    replaceWith = ReplaceWith("AdDetailsAttribute", "com.lorvotro.core.common.data.network.response.AdDetailsAttribute")
)
typealias AdDetailsAttribute = com.lorvotro.core.common.data.network.response.AdDetailsAttribute

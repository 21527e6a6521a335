/*
 * Keeps the name in this package as an alias of the network response type with the same name, so
 * existing references still compile.
 */
package com.lorvotro.data.entity.model.remote.addetails

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.AdDetailsRequestCertificate instead.",
    replaceWith = ReplaceWith("AdDetailsRequestCertificate", "com.lorvotro.core.common.data.network.response.AdDetailsRequestCertificate")
)
typealias AdDetailsRequestCertificate = com.lorvotro.core.common.data.network.response.AdDetailsRequestCertificate

/*
 * Aliases the old CertificateSummary name to the core network response class, so existing imports
 * still compile while the deprecation points callers to the new import.
 */
package com.lorvotro.data.entity.model.remote.addetails

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.CertificateSummary instead.",
    replaceWith = ReplaceWith(expression = "CertificateSummary", imports = ["com.lorvotro.core.common.data.network.response.CertificateSummary"])
)
typealias CertificateSummary = com.lorvotro.core.common.data.network.response.CertificateSummary

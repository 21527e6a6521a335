/*
 * Keeps the old CertificateSummaryData name compiling by aliasing it to the core network response
 * type, so both names denote one class and the deprecation offers the new import.
 */
package com.lorvotro.data.entity.model.remote.addetails

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.CertificateSummaryData instead.",
    replaceWith = ReplaceWith(expression = "CertificateSummaryData", imports = ["com.lorvotro.core.common.data.network.response.CertificateSummaryData"])
)
typealias CertificateSummaryData = com.lorvotro.core.common.data.network.response.CertificateSummaryData

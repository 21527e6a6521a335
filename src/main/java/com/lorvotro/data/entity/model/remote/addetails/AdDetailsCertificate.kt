/*
 * Groups an ad's certificate parts, each of them optional, mixing the network response summary and
 * badge types with this package's detail type.
 */
package com.lorvotro.data.entity.model.remote.addetails

import com.lorvotro.core.common.data.network.response.CertificateBadge
import com.lorvotro.core.common.data.network.response.CertificateSummary

/**
 * Marked deprecated but still a full class here, not an alias like the neighbouring types.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.AdDetailsCertificate instead.",
    replaceWith = ReplaceWith("AdDetailsCertificate", "com.lorvotro.core.common.data.network.response.AdDetailsCertificate")
)
data class AdDetailsCertificate(
    val summary: CertificateSummary?,
    val detail: CertificateDetail?,
    val badge: CertificateBadge?
)

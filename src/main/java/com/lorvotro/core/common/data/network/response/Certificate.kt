package com.lorvotro.core.common.data.network.response

/**
 * badge may be null, so a certificate can come without one.
 */
data class Certificate(
    @J0.c("badge") val badge: CertificateBadge?
)

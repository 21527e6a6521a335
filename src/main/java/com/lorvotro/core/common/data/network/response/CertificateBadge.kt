package com.lorvotro.core.common.data.network.response

/**
 * Both text and icon are required non-null strings with no defaults.
 */
data class CertificateBadge(
    @J0.c("text") val text: String,
    @J0.c("icon") val icon: String
)

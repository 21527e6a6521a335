package com.lorvotro.core.common.data.network.response

/**
 * data nests this same type as a tree; a null or empty list ends a branch.
 */
data class CertificateDetailTabData(
    @J0.c("title") val title: String,
    @J0.c("icon") val icon: String?,
    @J0.c("value") val value: String?,
    @J0.c("color") val color: String?,
    @J0.c("type") val type: String,
    @J0.c("data") val data: List<CertificateDetailTabData>?
)

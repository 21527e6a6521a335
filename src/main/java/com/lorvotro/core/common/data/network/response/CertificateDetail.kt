package com.lorvotro.core.common.data.network.response

/**
 * logoInfo is the only nullable field; the tab list itself is never null.
 */
data class CertificateDetail(
    @J0.c("title") val title: String,
    @J0.c("comment") val comment: String,
    @J0.c("data") val data: List<CertificateDetailTab>,
    @J0.c("logo_info") val logoInfo: LogoInfo2?
)

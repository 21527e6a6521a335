package com.lorvotro.core.common.data.network.response

/**
 * data and title are required; only icon may be null.
 */
data class CertificateSummary(
    @J0.c("data") val data: List<CertificateSummaryData>,
    @J0.c("icon") val icon: String?,
    @J0.c("title") val title: String
)

package com.lorvotro.core.common.data.network.response

/**
 * value is a nullable Int, so zero and a missing value stay distinct.
 */
data class CertificateSummaryData(
    @J0.c("color") val color: String?,
    @J0.c("title") val title: String,
    @J0.c("value") val value: Int?
)

package com.lorvotro.core.common.data.network.response

/**
 * data may be empty but never null; eventName is always required.
 */
data class CertificateDetailTab(
    @J0.c("title") val title: String,
    @J0.c("data") val data: List<CertificateDetailTabData>,
    @J0.c("eventName") val eventName: String
)

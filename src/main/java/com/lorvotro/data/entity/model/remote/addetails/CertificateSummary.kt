/*
 * Immutable holder grouping a list of certificate summary entries under a required title and
 * nullable icon.
 */
package com.lorvotro.data.entity.model.remote.addetails

data class CertificateSummary(
    val data: List<CertificateSummaryData>,
    val icon: String?,
    val title: String
)

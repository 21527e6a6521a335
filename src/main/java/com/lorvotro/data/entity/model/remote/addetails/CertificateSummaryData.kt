/*
 * One summary entry: a required title plus a nullable color string and nullable integer value.
 */
package com.lorvotro.data.entity.model.remote.addetails

data class CertificateSummaryData(
    val color: String?, val title: String,
    val value: Int?
)

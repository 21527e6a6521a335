/*
 * Recursive certificate detail tab node; data holds nested child nodes, or null.
 */
package com.lorvotro.data.entity.model.remote.addetails

data class CertificateDetailTabData(
    val title: String,
    val icon: String?,
    val value: String?,
    val color: String?,
    val type: String,
    val data: List<CertificateDetailTabData>?,
)

/*
 * Holds one certificate tab: its title, its entries and an event name, all required.
 */
package com.lorvotro.data.entity.model.remote.addetails

/**
 * Deprecated in favour of the network response class with the same name.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.CertificateDetailTab instead.",
    replaceWith = ReplaceWith("CertificateDetailTab", "com.lorvotro.core.common.data.network.response.CertificateDetailTab")
)
data class CertificateDetailTab(
    val title: String,
    val data: List<CertificateDetailTabData>,
    val eventName: String
)

/*
 * Holds one tab of CertificateDetail, with its title, its eventName and its list of
 * CertificateDetailTabData rows.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

data class CertificateDetailTab(
    @SerializedName("title") val title: String,
    @SerializedName("data") val data: List<CertificateDetailTabData>,
    @SerializedName("eventName") val eventName: String
)

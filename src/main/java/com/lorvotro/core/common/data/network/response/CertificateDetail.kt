/*
 * Gson-mapped certificate detail with a title, a comment, a list of CertificateDetailTab entries
 * and an optional LogoInfo read from logo_info.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

data class CertificateDetail(
    @SerializedName("title") val title: String,
    @SerializedName("comment") val comment: String,
    @SerializedName("data") val data: List<CertificateDetailTab>,
    @SerializedName("logo_info") val logoInfo: LogoInfo?
)

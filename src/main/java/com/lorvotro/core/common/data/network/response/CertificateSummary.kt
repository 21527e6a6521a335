/*
 * Gson-mapped summary with a required title, an optional icon and a list of CertificateSummaryData
 * entries.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

data class CertificateSummary(
    @SerializedName("data") val data: List<CertificateSummaryData>,
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String
)

/*
 * Groups the optional summary, detail and badge parts of a listing's certificate in the details
 * response.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

data class AdDetailsCertificate(
    @SerializedName("summary") val summary: CertificateSummary?,
    @SerializedName("detail") val detail: CertificateDetail?,
    @SerializedName("badge") val badge: CertificateBadge?
)

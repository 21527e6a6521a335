/*
 * Holds a certificate's title, comment, tab list and optional logo info.
 */
package com.lorvotro.data.entity.model.remote.addetails

import com.google.gson.annotations.SerializedName

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.CertificateDetail instead.",
    replaceWith = ReplaceWith("CertificateDetail", "com.lorvotro.core.common.data.network.response.CertificateDetail")
)
/**
 * Still a concrete class, deprecated in favour of the network response type.
 */
data class CertificateDetail(
    val title: String,
    val comment: String,
    val data: List<CertificateDetailTab>,
    @SerializedName("logo_info")
    val logoInfo: LogoInfo?
)

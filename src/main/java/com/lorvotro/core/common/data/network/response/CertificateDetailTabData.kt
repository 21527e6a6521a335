/*
 * Holds one row inside a CertificateDetailTab, where only title and type are required.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * The optional data list holds more rows of this same class, so rows nest as deep as the JSON
 * goes.
 */
data class CertificateDetailTabData(
    @SerializedName("title") val title: String,
    @SerializedName("icon") val icon: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("type") val type: String,
    @SerializedName("data") val data: List<CertificateDetailTabData>?
)

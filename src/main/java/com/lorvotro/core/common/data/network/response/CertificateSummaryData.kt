/*
 * Holds one summary entry with a required title, an optional color and an optional integer value.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

data class CertificateSummaryData(
    @SerializedName("color") val color: String?,
    @SerializedName("title") val title: String,
    @SerializedName("value") val value: Int?
)

/*
 * Holds the badge text and icon that sit inside Certificate.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

data class CertificateBadge(
    @SerializedName("text") val text: String,
    @SerializedName("icon") val icon: String
)

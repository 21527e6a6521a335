/*
 * Describes an offer to request a certificate for a listing. Every field may be absent, including
 * the price, which is a Long.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

data class AdDetailsRequestCertificate(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("price") val price: Long?,
    @SerializedName("link") val link: String?
)

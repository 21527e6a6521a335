/*
 * Wraps an optional CertificateBadge read from the JSON key badge.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

data class Certificate(
    @SerializedName("badge") val badge: CertificateBadge?
)

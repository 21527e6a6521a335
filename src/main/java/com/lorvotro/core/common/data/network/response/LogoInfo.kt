/*
 * Gson model pairing a logo's text with its image string.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

data class LogoInfo(
    @SerializedName("text")
    val text: String,
    @SerializedName("image")
    val image: String
)

/*
 * Gson model of a moderation state: a numeric status code with its display title and color string.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

data class ModerationStatus(
    @SerializedName("status") val status: Int,
    @SerializedName("title") val title: String,
    @SerializedName("color") val color: String
)

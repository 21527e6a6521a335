/*
 * Gson model of a leasing entry: a title paired with a URL.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

data class Leasing(
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String
)

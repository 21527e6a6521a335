/*
 * Gson-mapped button that pairs a title with a link, and both properties are mutable.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

data class ButtonItem(
    @SerializedName("link") var link: String,
    @SerializedName("title") var title: String
)

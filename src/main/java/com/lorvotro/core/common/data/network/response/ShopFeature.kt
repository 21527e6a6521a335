/*
 * Gson-mapped shop feature with an optional title and a required icon.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName


data class ShopFeature(
        @SerializedName("title") val title: String?,
        @SerializedName("icon") val icon: String,
)

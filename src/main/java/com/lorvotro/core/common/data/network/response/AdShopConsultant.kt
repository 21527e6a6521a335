/*
 * Gson-mapped shop consultant with a numeric id, a slug, a name and an image that may be absent.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

data class AdShopConsultant(
    @SerializedName("id") val id: Long,
    @SerializedName("slug") val slug: String,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String?
)

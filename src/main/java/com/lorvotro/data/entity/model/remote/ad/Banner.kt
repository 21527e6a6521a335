/*
 * Holds one ad banner whose fields Gson fills from the named JSON keys, and implements
 * GenericType.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.google.gson.annotations.SerializedName
import com.lorvotro.core.common.data.network.response.GenericType

data class Banner(
    @SerializedName("title") val title: String?,
    @SerializedName("banner") val banner: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("id") val id: String?,
    val isSticky: Boolean? = false,
    @SerializedName("position") var position: Int,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?
) : GenericType

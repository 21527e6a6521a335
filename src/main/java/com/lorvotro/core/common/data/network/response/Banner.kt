/*
 * Gson-mapped banner entry in which every field is nullable except position, and position is a var
 * so it can be reassigned after parsing.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Implements GenericType, the same type that HorizontalAds implements.
 */
data class Banner(
    @SerializedName("title") val title: String?,
    @SerializedName("banner") val banner: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("isSticky") val isSticky: Boolean? = false,
    @SerializedName("position") var position: Int,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?
) : GenericType

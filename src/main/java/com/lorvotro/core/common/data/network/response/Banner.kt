package com.lorvotro.core.common.data.network.response

/**
 * isSticky defaults to false but can still be null; position is required and mutable.
 */
data class Banner(
    @J0.c("title") val title: String?,
    @J0.c("banner") val banner: String?,
    @J0.c("url") val url: String?,
    @J0.c("id") val id: String?,
    @J0.c("isSticky") val isSticky: Boolean? = false,
    @J0.c("position") var position: Int,
    @J0.c("width") val width: Int?,
    @J0.c("height") val height: Int?
) : GenericType

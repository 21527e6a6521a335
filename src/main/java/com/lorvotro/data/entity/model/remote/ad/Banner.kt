package com.lorvotro.data.entity.model.remote.ad

import com.microsoft.clarity.W3.b
import com.lorvotro.data.entity.model.remote.GenericType

/**
 * Position is the only mutable field; isSticky defaults to false but accepts null.
 */
data class Banner(
    @b("title") val title: String?,
    @b("banner") val banner: String?,
    @b("url") val url: String?,
    @b("id") val id: String?,
    val isSticky: Boolean? = false,
    @b("position") var position: Int,
    @b("width") val width: Int?,
    @b("height") val height: Int?
) : GenericType

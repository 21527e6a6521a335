/*
 * Splits a tag string on "|@" into title, icon and colour.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class TagObject(
    val title: String,
    val icon: String?,
    val color: String?
) : Serializable {
    constructor(tag: String?) : this(
        title = tag?.split("|@")?.get(0) ?: "",
        icon = tag?.split("|@")?.getOrNull(1),
        color = tag?.split("|@")?.getOrNull(2)
    )
}

package com.lorvotro.domain.entity.ad

import java.io.Serializable

/**
 * A tag shown on an ad.
 *
 * @param label text of the tag
 * @param icon icon of the tag
 * @param color color of the tag
 */
data class AdTagObject(
    val label: String?,
    val icon: String?,
    val color: String?
) : Serializable

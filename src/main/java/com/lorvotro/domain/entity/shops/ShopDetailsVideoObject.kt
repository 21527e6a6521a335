/*
 * Holds nullable source and thumbnail strings for a shop details video.
 */
package com.lorvotro.domain.entity.shops

data class ShopDetailsVideoObject(
    val src: String?,
    val thumbnail: String?
)

/*
 * Holds the nullable video source and thumbnail strings used by a shop info card.
 */
package com.lorvotro.data.entity.model.remote.shop

data class ShopInfoVideo(
    val src: String?,
    val thumbnail: String?
)

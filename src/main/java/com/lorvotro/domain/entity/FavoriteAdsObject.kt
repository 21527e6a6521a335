/*
 * Immutable favourite-ad record usable as a DomainObject; its URLs, price and location are plain,
 * non-nullable strings.
 */
package com.lorvotro.domain.entity

data class FavoriteAdsObject(
    val id: Long,
    val adId: Long,
    val title: String,
    val thumbImageURL: String,
    val videoThumbnailURL: String,
    val sortInfo: String,
    val priceString: String,
    val location: String,
    val shopLogo: String,
    val neighbourhood: String
) : DomainObject

/*
 * Builds an AdObject from its own id rather than adId; sortInfo, location, shopLogo and
 * neighbourhood are dropped.
 */
@file:JvmName("FavoriteAdsObjectKt")

package com.lorvotro.domain.entity

fun FavoriteAdsObject.mapToAdObject(): AdObject {
    return AdObject(id = id,
        title = title,
        price = priceString,
        imageThumbnail = thumbImageURL,
        videoThumbnail = videoThumbnailURL)
}

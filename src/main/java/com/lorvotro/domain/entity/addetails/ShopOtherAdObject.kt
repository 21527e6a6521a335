/*
 * A serializable entry for one of a shop's ads, with a conversion to the general AdObject.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.AdLocationObject
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class ShopOtherAdObject(
        val id: Long,
        val title: String,
        val location: AdLocationObject?,
        val priceString: String,
        val thumbImageURL: String,
        val thumbVideoURL: String
) : DomainObject, Serializable

/**
 * Copies id and title, uses priceString as the price and thumbImageURL as the image thumbnail;
 * location and thumbVideoURL are not carried over.
 */
fun ShopOtherAdObject.mapToAdObject(): AdObject {
    return AdObject(
            id = id,
            title = title,
            price = priceString,
            imageThumbnail = thumbImageURL,
            videoThumbnail = ""
    )
}

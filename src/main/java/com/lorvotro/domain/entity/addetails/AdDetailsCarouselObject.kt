/*
 * Holds image and video lists together, with their combined count and an emptiness check.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class AdDetailsCarouselObject(val images: List<AdDetailsImageObject>,
                                   val videos: List<AdDetailsVideoObject>): DomainObject {

    /**
     * Recomputed on each read, so 2 videos plus 3 images give 5.
     */
    val totalItemsCount get():Int = videos.size + images.size

    fun isCarouselItemsEmpty():Boolean = images.isEmpty() && videos.isEmpty()

}

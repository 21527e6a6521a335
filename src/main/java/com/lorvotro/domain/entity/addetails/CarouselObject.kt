/*
 * Holds an ad's carousel images and videos and computes combined views of them on every read.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

import java.io.Serializable

open class CarouselObject(
    open val images: List<ImageObject>,
    open val videos: List<AdDetailsVideoObject>
) : DomainObject, Serializable{

    /**
     * Videos come before images in this list, and a new copy is built on each access, so edits to
     * it never change images or videos.
     */
    val totalItems: MutableList<DomainObject> get() = (videos + images).toMutableList()

    val totalItemsCount: Int get() = images.size + videos.size

    val isCarouselItemsEmpty: Boolean get() = images.isEmpty() && videos.isEmpty()

}

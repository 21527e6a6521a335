/*
 * Holds an ordered image list plus the index of the image shown first, which defaults to the first
 * entry.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class GalleryObject(
    val imageList: List<GalleryImageObject>,
    val selectedImage: Int = 0
) : DomainObject, Serializable {
    /**
     * Builds from ImageObjects using each original URL, turning a null into an empty string.
     */
    constructor(selectedImage: Int, imageList: List<ImageObject>) : this(
        imageList.map { image ->
            GalleryImageObject(
                image.original.orEmpty(),
                image.description
            )
        }, selectedImage)
}

package gallery

import com.lorvotro.domain.entity.addetails.GalleryObject

/** A host that opens the gallery of the screen it shows. */
interface GalleryListener {
    fun openGallery(galleryObject: GalleryObject)
}

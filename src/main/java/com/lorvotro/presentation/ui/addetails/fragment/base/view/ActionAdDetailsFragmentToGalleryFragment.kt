/*
 * Pairs navigation action R.id.action_adDetails_to_gallery with a required gallery object, which
 * is written into a new bundle each time arguments is read.
 */
package com.lorvotro.presentation.ui.addetails.fragment.base.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.addetails.GalleryObject
import com.lorvotro.presentation.R
import java.io.Serializable

data class ActionAdDetailsFragmentToGalleryFragment(
    val galleryObject: GalleryObject
) : NavDirections {
    override val actionId: Int get() = R.id.action_adDetails_to_gallery

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GalleryObject::class.java)) {
            // The property is non-null, so the bundle always receives a real object under
            // galleryObject.
            result.putParcelable("galleryObject", this.galleryObject as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GalleryObject::class.java)) {
            result.putSerializable("galleryObject", this.galleryObject as Serializable)
        } else {
            throw UnsupportedOperationException(GalleryObject::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}

/*
 * Holds the one required navigation argument of the gallery screen and rebuilds it from a Bundle.
 * fromBundle throws if the key is absent, if GalleryObject is neither Parcelable nor Serializable,
 * or if the stored value is null.
 */
package com.lorvotro.presentation.ui.addetails.fragment.gallery.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.addetails.GalleryObject
import java.io.Serializable

data class GalleryFragmentArgs(
    val galleryObject: GalleryObject
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryFragmentArgs {
            // The class loader is set before reading so a Parcelable value can be unmarshalled
            // into its own class.
            bundle.classLoader = this::class.java.classLoader
            val __galleryObject : GalleryObject?
            if (bundle.containsKey("galleryObject")) {
                if (Parcelable::class.java.isAssignableFrom(GalleryObject::class.java) || Serializable::class.java.isAssignableFrom(GalleryObject::class.java)) {
                    __galleryObject = bundle.get("galleryObject") as GalleryObject?
                } else {
                    throw UnsupportedOperationException(GalleryObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just as a missing key is, so the
                // constructor never receives null.
                if (__galleryObject == null) {
                    throw IllegalArgumentException("Argument \"galleryObject\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"galleryObject\" is missing and does not have an android:defaultValue")
            }
            return GalleryFragmentArgs(__galleryObject)
        }
    }
}

package com.lorvotro.presentation.ui.addetails.fragment.gallery.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.addetails.GalleryObject
import com.lorvotro.presentation.R

/**
 * Opens the gallery at the given images and position; GalleryFragmentArgs reads the same
 * "galleryObject" key.
 */
data class GalleryDirections(val galleryObject: GalleryObject) : NavDirections {
    override val actionId: Int = R.id.action_certificateFragment_to_galleryFragment
    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("galleryObject", galleryObject) }
}

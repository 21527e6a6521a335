/*
 * Handles the choice made in the camera-or-gallery chooser for a PostAdFragment, using the
 * fragment's image provider, analytics and navigation. Gallery leads to the phone gallery screen
 * once read access is held and asks for permission otherwise. Camera opens the camera directly.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.Manifest
import app.analytics.properties.IndexedAnalyticsProperty
import com.lorvotro.presentation.common.extension.hasPermission
import com.lorvotro.presentation.common.extension.navigateIfCurrent

class CameraGalleryListener(private val fragment: PostAdFragment) : CameraGalleryChooserCallback {

    override fun onSourceSelected(selected: CameraGalleryChooserDialog.SELECTED) {
        // The captured path is cleared before either branch, so a path left from an earlier
        // capture does not carry over.
        fragment.imageProvider.clearCapturedPath()
        when (selected) {
            CameraGalleryChooserDialog.SELECTED.GALLERY -> {
                fragment.activity?.let { activity ->
                    if (!activity.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && !activity.hasPermission(Manifest.permission.READ_MEDIA_IMAGES))
                        fragment.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES), 2006)
                    else {
                        fragment.analytics.dispatch(IndexedAnalyticsProperty(7))
                        // Only the count of images already selected is sent; the URI array is
                        // passed empty.
                        fragment.navigateIfCurrent(
                            ActionPostAdToPhoneGallery(
                                selectedImageCount = fragment.selectedImageUris.size,
                                imageListUri = arrayOf()
                            ), fragment.destinationId,
                        )
                    }
                }
            }
            CameraGalleryChooserDialog.SELECTED.CAMERA -> {
                fragment.analytics.dispatch(IndexedAnalyticsProperty(2))
                fragment.imageProvider.openCamera()
            }
            else -> {
                // No-op
            }
        }
    }
}

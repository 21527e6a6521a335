package com.lorvotro.presentation.ui.postad.fragment.main.view

import app.analytics.properties.IndexedAnalyticsProperty
import com.lorvotro.presentation.common.extension.hasPermission
import com.lorvotro.presentation.common.extension.navigateIfCurrent

class CameraGalleryListener(private val fragment: PostAdFragment) : CameraGalleryChooserCallback {

    override fun onSourceSelected(selected: CameraGalleryChooserDialog.SELECTED) {
        // Helper state is cleared on every selection, including the no-op branch.
        fragment.cameraHelper.clearState()
        when (selected) {
            CameraGalleryChooserDialog.SELECTED.GALLERY -> {
                fragment.activity?.let { activity ->
                    if (!activity.hasPermission("android.permission.READ_EXTERNAL_STORAGE") && !activity.hasPermission("android.permission.READ_MEDIA_IMAGES"))
                        fragment.requestPermissions(arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES"), 2006)
                    else {
                        fragment.analytics.track(IndexedAnalyticsProperty(7))
                        fragment.navigateIfCurrent(
                            ActionPostAdToPhoneGallery(
                                selectedImageCount = fragment.selectedImages.size,
                                imageListUri = arrayOf()
                            ), fragment.navActionId,
                        )
                    }
                }
            }
            CameraGalleryChooserDialog.SELECTED.CAMERA -> {
                fragment.analytics.track(IndexedAnalyticsProperty(2))
                // A null intent means no capture is launched and nothing further happens.
                fragment.cameraHelper.createCaptureIntent()?.let {
                    fragment.cameraLauncher.launch(it)
                }
            }
            else -> {
                // No-op
            }
        }
    }
}

/*
 * Handles clicks on the gallery screen's buttons, with the behaviour picked by an action code
 * fixed at construction. It reaches back into the fragment for analytics, the image provider, the
 * view model and navigation. Back and gallery only log and navigate or open the picker, while the
 * remaining branch returns the selection to the previous back-stack entry.
 */
package com.lorvotro.presentation.ui.postad.fragment.gallery.view

import app.analytics.properties.IndexedAnalyticsProperty
import android.view.View
import androidx.navigation.fragment.findNavController
import com.lorvotro.presentation.common.extension.setPreviousBackStackValue

class PhoneGalleryClickListener(
    private val view: PhoneGalleryFragment,
    private val action: Int
) : View.OnClickListener {

    companion object {
        const val BACK_ACTION = 0x0
        const val GALLERY_ACTION = 0x1
        const val DONE_ACTION = 0x2
    }

    override fun onClick(clickedView: View?) {
        when (action) {
            BACK_ACTION -> {
                view.analytics.dispatch(IndexedAnalyticsProperty(10))
                view.findNavController().navigateUp()
            }

            GALLERY_ACTION -> {
                view.analytics.dispatch(IndexedAnalyticsProperty(11))
                view.imageProvider.openGallery(true)
            }

            // DONE_ACTION and any other value
            else -> {
                // With no image list posted yet nothing happens, so the screen stays open.
                view.viewModel.galleryImages.value?.let {
                    view.analytics.dispatch(IndexedAnalyticsProperty(6))
                    view.setPreviousBackStackValue("PHOTO_FROM_GALLERY", it)
                    view.findNavController().popBackStack()
                }
            }
        }
    }

}

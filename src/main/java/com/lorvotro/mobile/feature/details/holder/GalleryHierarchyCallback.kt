package com.lorvotro.mobile.feature.details.holder

import android.view.View
import com.facebook.fresco.ui.common.OnFadeListener

/**
 * The gallery image's fade-in (used by the image row holder, which sets it on
 * the image's hierarchy): once the image is shown, the loading spinner goes.
 */
class GalleryHierarchyCallback(private val holder: OfferDetailsImageGalleryViewHolder) : OnFadeListener {

    override fun onFadeStarted() {
    }

    override fun onFadeFinished() {
        hideProgress()
    }

    override fun onShownImmediately() {
        hideProgress()
    }

    private fun hideProgress() {
        holder.mProgress.clearAnimation()
        holder.mProgress.visibility = View.GONE
    }
}

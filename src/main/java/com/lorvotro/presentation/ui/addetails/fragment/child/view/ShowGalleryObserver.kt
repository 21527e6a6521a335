/*
 * Records an analytics event and then asks navigation to open the gallery with the received
 * GalleryObject.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import app.analytics.ProviderAttribute
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.ui.addetails.fragment.base.view.ActionAdDetailsFragmentToGalleryFragment

/**
 * Handles the show-gallery event of [fragment]: tracks it and opens the gallery.
 */
internal class ShowGalleryObserver(
    private val fragment: AdDetailsChildFragment,
) : (com.lorvotro.domain.entity.addetails.GalleryObject) -> Unit {
    override fun invoke(galleryObject: com.lorvotro.domain.entity.addetails.GalleryObject) {
        with(fragment) {
            // The event is dispatched before navigation and does not depend on it, so it is
            // counted whatever navigateIfCurrent then does.
            analytics.dispatch(ProviderAttribute(25))
            navigateIfCurrent(
                ActionAdDetailsFragmentToGalleryFragment(galleryObject),
                postAdDestinationId,
            )
        }
    }
}

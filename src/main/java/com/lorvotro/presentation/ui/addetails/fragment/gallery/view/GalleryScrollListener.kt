package com.lorvotro.presentation.ui.addetails.fragment.gallery.view

import app.analytics.ProviderAttribute
import androidx.recyclerview.widget.RecyclerView

/**
 * Listens to scrolling events in the gallery list.
 *
 * @param fragment is the fragment the recycler view's adapter is attached to.
 */
class GalleryScrollListener(val fragment: GalleryFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Reports only the start of a user drag; settling and scrollToPosition calls send no
        // event.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.analytics.dispatch(ProviderAttribute(26))
        }
    }
}

/*
 * Stores a boolean on the fragment and sets the header icons: true shows the red favorite icon and
 * false the plain one.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.presentation.R

class FavoriteStateHandler(
    private val receiver: AdDetailsChildFragment
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        receiver.isSharing = p1
        // Needs a live binding, because the !! throws once the view is gone.
        receiver.binding!!.apply {
            shareButton.setImageResource(if (p1) R.drawable.ic_favorite_red else R.drawable.ic_favorite)
            backButton.setImageResource(R.drawable.ic_heading_back)
        }
    }
}

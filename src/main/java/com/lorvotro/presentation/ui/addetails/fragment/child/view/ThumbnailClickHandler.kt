/*
 * Simulates a tap on the thumbnail view, and throws if the binding is null.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

class ThumbnailClickHandler(
    private val fragment: AdDetailsChildFragment
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        fragment.binding!!.thumbnailView.performClick()
    }
}

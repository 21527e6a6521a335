/*
 * Shows the progress view while loading. Otherwise it sets the view to GONE, so it also gives up
 * its layout space.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import android.view.View

internal class LoadingVisibilityObserver(
    private val fragment: AdDetailsChildFragment
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        fragment.binding!!.progressView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}

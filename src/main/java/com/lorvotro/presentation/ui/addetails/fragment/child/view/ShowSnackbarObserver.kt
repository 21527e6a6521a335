/*
 * Shows the copy-link text as a long snackbar on the fragment's activity each time an event
 * arrives.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.google.android.material.snackbar.Snackbar
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.showSnackbar

/**
 * Shows the copy-link snackbar on the activity of [fragment], if attached.
 */
internal class ShowSnackbarObserver(
    private val fragment: AdDetailsChildFragment,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        with(fragment) {
            // When the fragment has no activity, the event is dropped and nothing is shown.
            activity?.showSnackbar(getString(R.string.ad_details_copy_link_snackbar_text_message), Snackbar.LENGTH_LONG)
        }
    }
}

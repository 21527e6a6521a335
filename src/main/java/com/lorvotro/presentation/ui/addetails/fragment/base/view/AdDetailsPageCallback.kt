package com.lorvotro.presentation.ui.addetails.fragment.base.view

import androidx.viewpager2.widget.ViewPager2
import app.analytics.ProviderAttribute

/**
 * Stores the selected page and reports page swipes, except the first selection after a resume.
 */
class AdDetailsPageCallback(private val fragment: AdDetailsFragment) :
        ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) = with(fragment) {
        // Saved before the skip check, so the suppressed selection is still restored later.
        viewModel.page = position
        if (skipPageEvent) {
            skipPageEvent = false
            return@with
        }
        analytics?.dispatch(ProviderAttribute(11))
    }
}

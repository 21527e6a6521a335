/*
 * Replaces the filter button's progress indicator with the button and labels it with the ad count,
 * formatted by formatNumber inside the filter-button string.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import com.lorvotro.core.common.general.extension.formatNumber
import com.lorvotro.domain.entity.serp.TotalAdsCount
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible

class RelatedAdsCountObserver(private val fragment: FilterFragment) : ((TotalAdsCount) -> Unit) {

    override fun invoke(count: TotalAdsCount) {
        val adsCount = count.count
        // The progress view is hidden before the button is shown, so each count that arrives ends
        // the loading state.
        fragment.binding!!.fragmentFilterButtonProgress.setGone()
        fragment.binding!!.fragmentFilterButton.setVisible()
        fragment.binding!!.fragmentFilterButton.text =
            String.format(fragment.getString(R.string.filter_button), adsCount.formatNumber())
    }
}

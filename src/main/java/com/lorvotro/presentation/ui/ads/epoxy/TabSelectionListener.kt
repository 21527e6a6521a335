/*
 * Listens for tab selection on a TabLayout. On each selection it refreshes every tab's background
 * through HomeTabEpoxyItem, and if the tab's tag is an AttributeObject it sends a
 * HomeSelectTabAction through the owner's mSubject.
 */
package com.lorvotro.presentation.ui.ads.epoxy

import com.google.android.material.tabs.TabLayout
import com.lorvotro.domain.entity.AttributeObject
import com.lorvotro.presentation.ui.ads.fragment.adapter.HomeSelectTabAction

class TabSelectionListener(
    private val owner: HomeTabEpoxyItem,
    private val tabLayout: TabLayout
) : TabLayout.OnTabSelectedListener {

    /**
     * Reselecting or leaving a tab does nothing, so tapping the current tab sends no action.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        HomeTabEpoxyItem.updateTabBackgrounds(tabLayout)

        (tab?.tag as? AttributeObject)?.let {
            owner.mSubject.onNext(HomeSelectTabAction(it))
        }
    }
}

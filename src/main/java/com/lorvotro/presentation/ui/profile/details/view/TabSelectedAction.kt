package com.lorvotro.presentation.ui.profile.details.view

import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout

/**
 * Passes a tab on to [ProfileDetailsViewHelper.onTabSelected] together with the search layout.
 */
internal class TabSelectedAction(
    private val helper: ProfileDetailsViewHelper,
    private val profileSearch: LinearLayout
) : Function1<TabLayout.Tab?, Unit> {
    /**
     * A null tab is passed through; the helper ignores tabs whose tag is not a TabObject.
     */
    override fun invoke(tab: TabLayout.Tab?) {
        helper.onTabSelected(tab, profileSearch)
    }
}

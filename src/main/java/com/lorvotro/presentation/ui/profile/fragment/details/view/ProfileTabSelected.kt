/*
 * Tab-selection callback that passes the chosen tab and the profile search view to the view
 * helper, which does all the selection work.
 */
package com.lorvotro.presentation.ui.profile.fragment.details.view

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.lorvotro.presentation.ui.profile.details.view.ProfileDetailsViewHelper

class ProfileTabSelected(
    private val viewHelper: ProfileDetailsViewHelper,
    private val profileSearchView: View
) : (TabLayout.Tab) -> Unit {
    override fun invoke(
        tab: TabLayout.Tab
    ) = viewHelper.selectTab(
        tab, profileSearchView
    )
}

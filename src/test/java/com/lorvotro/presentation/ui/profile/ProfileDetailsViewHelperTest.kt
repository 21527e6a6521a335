/*
 * Selecting a tab hides or shows the search view according to that tab's TabObject, and text
 * changes in search become search actions. Every action the helper pushes into actionSubject is
 * collected and compared, in order, against the expected list.
 */
package com.lorvotro.presentation.ui.profile

import action2.ProfileDetailsSearchAction
import action2.ProfileDetailsTabAction
import android.text.SpannableStringBuilder
import android.view.ContextThemeWrapper
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.lorvotro.domain.entity.profile.ProfileDetailsObject
import com.lorvotro.domain.entity.profile.TabObject
import com.lorvotro.presentation.ui.profile.details.view.ProfileDetailsViewHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileDetailsViewHelperTest {

    /**
     * Passed as the helper's item callback. It ignores every item, so only actionSubject is
     * observed.
     */
    private fun noop(item: Any) {}

    @Test
    fun tabSelectionShowsSearchOnlyForSearchableTabsAndSearchTextIsSent() {
        // TabLayout only accepts a Material Components theme, so the application context is
        // wrapped in one before the tabs are built.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents)
        val helper = ProfileDetailsViewHelper(ProfileDetailsObject(userId = 7), ::noop) {}
        // Subscribing before any selection lets the test observer record every action, starting
        // with the first tab.
        val sent = helper.actionSubject.test()
        val search = View(context)
        val tabs = TabLayout(context)

        // The second TabObject argument sets visibility: false gives GONE and true gives VISIBLE.
        helper.onTabSelected(tabs.newTab().apply { tag = TabObject(501, false) }, search)
        assertEquals(View.GONE, search.visibility)
        helper.onTabSelected(tabs.newTab().apply { tag = TabObject(502, true) }, search)
        assertEquals(View.VISIBLE, search.visibility)
        // A tab without a TabObject tag changes nothing and sends nothing.
        helper.onTabSelected(tabs.newTab(), search)
        helper.afterTextChanged(SpannableStringBuilder("car"))
        // A null Editable is sent as an empty search text, as the last expected action shows.
        helper.afterTextChanged(null)

        sent.assertValues(
            ProfileDetailsTabAction(TabObject(501, false)),
            ProfileDetailsTabAction(TabObject(502, true)),
            ProfileDetailsSearchAction("car"),
            ProfileDetailsSearchAction("")
        )
    }
}

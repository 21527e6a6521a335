/*
 * Starts the app against the test's ApiServer with a signed-in user, opens My chats through home's
 * chats action, and checks its tabs and filter summary before and after a pick from the filter
 * popup.
 */
package com.lorvotro.presentation.ui.mychats

import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.tabs.TabLayout
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.ads.fragment.view.AdsFragment
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.screen
import com.lorvotro.presentation.nav.startApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPopupMenu
import stubs.server.ApiServer

/** My chats, opened from home: a signed-in user gets three tabs on "All" with its filter summary; a filter from the popup shows in it. */
@RunWith(RobolectricTestRunner::class)
class MyChatsScreenTest {
    /**
     * Each test gets its own server, which is stopped after the test.
     */
    private val server = ApiServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun aSignedInUserSeesThreeTabsOnAllAndAPickedFilterInTheSummary() {
        // Home's chats button.
        val host = startApp(server, "09120000001")
        (host.screen as AdsFragment).getToMyChatsAction()!!()
        // Runs the navigation the action started, so the chats screen is the current screen.
        idle()
        val root = host.screen.requireView()

        val tabs = root.findViewById<TabLayout>(R.id.myChatsTabs)!!
        assertEquals(3, tabs.tabCount)
        assertEquals("All", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        val summary = root.findViewById<AppCompatTextView>(R.id.myChatsFilterText)!!
        assertEquals("All chats", summary.text.toString())

        summary.performClick()
        // The latest popup is the one the summary click opened; the item with id 4 is performed on
        // it, and after idle() the summary reads "Ended".
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(4, 0)
        idle()
        assertEquals("Ended", summary.text.toString())
    }
}

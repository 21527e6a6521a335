/*
 * Starts the full MainActivity under Robolectric against an ApiServer and walks the app's
 * navigation. The routes covered are home to the location pickers and results, the bottom tabs,
 * My-account rows, sign-out, a favourites link, the debug address switch and the chats web page.
 * Each test calls startApp, optionally signing in by mobile number first. It then acts on views,
 * the NavController or the web view client, and calls idle() so the main looper runs the
 * navigation before the host's primary navigation fragment is checked. The server is a field,
 * started with each test instance and stopped after each test.
 */
package com.lorvotro.presentation.nav

import com.lorvotro.domain.entity.location.LocationObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.ui.ads.fragment.view.AdsFragment
import com.lorvotro.presentation.ui.ads.fragment.view.AdsFragmentDirections
import com.lorvotro.presentation.ui.location.fragment.city.view.CitySelectFragment
import com.lorvotro.presentation.ui.location.fragment.province.view.ActionProvinceSelectFragmentToCitySelectFragment
import com.lorvotro.presentation.ui.location.fragment.province.view.ProvinceSelectFragment
import com.lorvotro.presentation.ui.serp.fragment.view.SerpFragment
import com.lorvotro.presentation.ui.bradavel.fragment.main.view.ActionBradaVelFragmentToFormFragment
import com.lorvotro.presentation.ui.favorite.fragment.view.FavoritesFragment
import com.lorvotro.presentation.ui.myads.fragment.base.view.ActionMyAdsFragmentToMyAdsInfoFragment
import com.lorvotro.presentation.ui.myads.fragment.base.view.MyAdsFragment
import com.lorvotro.presentation.ui.mypayments.payments.view.MyPaymentDetailDirections
import com.lorvotro.presentation.ui.profile.details.view.ProfileDetailsFragment
import com.lorvotro.presentation.ui.profile.details.view.ProfileDetailsFragmentDirections
import com.lorvotro.presentation.ui.shops.fragment.serp.view.ActionToShopDetails
import com.lorvotro.presentation.ui.shops.fragment.serp.view.ShopsSerpFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.content.DialogInterface
import android.net.Uri
import androidx.navigation.NavGraph
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.core.common.data.di.EntityModule
import com.lorvotro.presentation.common.deeplink.DeepLinkHandler
import com.lorvotro.presentation.ui.addetails.fragment.base.view.AdDetailsFragment
import com.lorvotro.presentation.ui.browser.view.WebViewFragment
import com.lorvotro.presentation.ui.dranolin.view.DranoLinFragment
import com.lorvotro.presentation.ui.myaccount.view.MyAccountFragment
import com.lorvotro.presentation.ui.notifications.fragment.view.NotificationsFragment
import com.lorvotro.presentation.ui.settings.view.SettingsFragment
import com.lorvotro.presentation.ui.support.fragment.contact.view.ContactFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.thread
import com.lorvotro.postlisting.api.PostListingFragment
import org.junit.After
import android.webkit.WebView
import android.widget.EditText
import com.lorvotro.presentation.ui.chat.fragment.view.ChatFragment
import com.lorvotro.presentation.ui.debug.DebugActivity
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServer

/** From the started app: home opens province select (whose province opens city select) and the results screen. */
@RunWith(RobolectricTestRunner::class)
class NavRoutesTest {
    /**
     * Started with 0; tests take the address from baseUrl() and port() rather than from a fixed
     * number.
     */
    private val server = ApiServer.start(0)

    /**
     * Stops this test's server. The debug-switch test also stops it early and stops its second
     * server in a finally.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun homeOpensProvinceSelectWhoseProvinceOpensCitySelect() {
        val (host, home) = startHome()
        // Every navigation step is followed by idle(), so the transaction has run before the
        // primary fragment is read.
        home.navigateIfCurrent(AdsFragmentDirections.actionAdsToSelectLocation(), R.id.ads)
        idle()
        val province = host.childFragmentManager.primaryNavigationFragment as ProvinceSelectFragment
        // Province 102 is passed as the chosen location. Only the screen that follows is checked,
        // not the cities listed.
        province.navigateIfCurrent(ActionProvinceSelectFragmentToCitySelectFragment(LocationObject(102, null)), R.id.provinceSelectFragment)
        idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is CitySelectFragment)
    }

    /** The graph builds the results screen's view model with its filter and saved-search repositories. */
    @Test
    fun homeSearchOpensTheResultsScreen() {
        val (host, home) = startHome()
        // Both null arguments leave the results screen without preset search parameters, and it
        // must still open.
        home.navigateIfCurrent(AdsFragmentDirections.actionAdsToSerp(null, null), R.id.ads)
        idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SerpFragment)
    }

    /** Each screen's checked id is its graph destination, whose action leads where the screen's directions say. */
    @Test
    fun screensCheckTheirOwnGraphIds() {
        // Only the host from startHome's pair is needed, because the graph comes from its
        // navController.
        val graph = startHome().first.navController.graph
        // to(from, action) finds the action on the node with id from and answers its destination.
        // The !! makes a missing node or action fail the test.
        fun to(from: Int, action: Int) = graph.findNode(from)!!.getAction(action)!!.destinationId
        assertEquals(R.id.paymentDetailFragment, to(R.id.myPaymentsFragment, MyPaymentDetailDirections(1).actionId))
        // Source ids come from the screens' own containerId or navHostId properties. These lines
        // therefore fail if a screen names an id that is not its graph node, or a node that lacks
        // the action.
        assertEquals(R.id.myAdsInfoFragment, to(MyAdsFragment().containerId, ActionMyAdsFragmentToMyAdsInfoFragment(null).actionId))
        assertEquals(R.id.editProfileFragment, to(ProfileDetailsFragment().navHostId, ProfileDetailsFragmentDirections.actionEditProfileFragment().actionId))
        // The shops screens sit in a nested graph, so their node is looked up inside that NavGraph
        // rather than the top one.
        val shops = graph.findNode(R.id.shops_navigation_host) as NavGraph
        assertEquals(R.id.shopDetailsFragment, shops.findNode(ShopsSerpFragment().containerId)!!.getAction(ActionToShopDetails(null).actionId)!!.destinationId)
        assertEquals(R.id.formFragment, to(R.id.bradaVelMainFragment, ActionBradaVelFragmentToFormFragment("u", "", "").actionId))
        assertEquals(R.id.fragment_saved_search_dest, to(FavoritesFragment().containerId, R.id.action_favoritesFragment_to_savedSearchFragment))
    }

    /** The bottom navigation's post item opens the post-listing screen through the switcher. */
    @Test
    fun postTabOpensThePostListingScreen() {
        val host = startHome().first
        // Setting selectedItemId selects the post item the way a tap on it does.
        host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentPost
        idle()
        assertTrue(host.screen is PostListingFragment)
    }

    /** The home list scrolls, a listing opens by its card, system back brings the home back (its strips rebuilt), and
     *  past item 20 the back-to-top button shows and brings the list to its top. */
    @Test
    fun homeScrollsOpensAListingAndSystemBackComesHome() {
        val host = startApp(server)
        val activity = host.requireActivity()
        // The list is scrolled before a card is tapped; the first adCard found in the window's
        // view tree is the one opened.
        activity.findViewById<RecyclerView>(R.id.fragmentHomeAdRecyclerView)!!.scrollBy(0, 3000)
        idle()
        views(activity.window.decorView, R.id.adCard).first().performClick()
        idle()
        assertTrue(host.screen is AdDetailsFragment)
        // Back is sent through the activity's dispatcher, the same path as the system back button.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(host.screen is AdsFragment)
        val list = activity.findViewById<RecyclerView>(R.id.fragmentHomeAdRecyclerView)!!
        // Four more 3000-pixel scrolls, with idle() between them so new rows bind, before the
        // back-to-top button is checked.
        repeat(4) { list.scrollBy(0, 3000); idle() }
        val toTop = activity.findViewById<View>(R.id.scrollTopFab)!!
        assertTrue(toTop.isShown)
        toTop.performClick()
        idle()
        // After the button's click, the list's first visible item must be position 0.
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    /** The notifications, chats and account tabs open their screens; chats is the server's chats page. */
    @Test
    fun theOtherTabsOpenTheirScreens() {
        // Signs in first, because these tabs are checked for a signed-in user.
        val host = startApp(server, "09120000001")
        val tabs = host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        tabs.selectedItemId = R.id.fragmentNotification
        idle()
        assertTrue(host.screen is NotificationsFragment)
        // With nothing for this user the tab says so.
        assertTrue(shownTexts(host.screen.requireView()).contains("No notifications yet"))
        tabs.selectedItemId = R.id.fragmentMailbox
        idle()
        // The chats tab is a WebViewFragment. Its url argument must start with the server's chats
        // page followed by the ticket as a query parameter.
        assertTrue((host.screen as WebViewFragment).requireArguments().getString("url")!!.startsWith(server.baseUrl() + "session/myChats?fromApp=true&xTicket="))
        tabs.selectedItemId = R.id.fragmentProfile
        idle()
        assertTrue(host.screen is MyAccountFragment)
    }

    /** Each My-account row opens its screen, and system back returns to My account. */
    @Test
    fun myAccountRowsOpenTheirScreensAndSystemBackReturns() {
        val host = startApp(server, "09120000001")
        host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentProfile
        idle()
        // Each entry maps a row id to the expected screen class. Every iteration goes back, so the
        // next row is clicked on My account again.
        mapOf(R.id.myAccountNotifications to NotificationsFragment::class, R.id.myAccountFeedback to ContactFragment::class,
            R.id.myAccountSettings to SettingsFragment::class, R.id.myAccountDranoLin to DranoLinFragment::class,
            R.id.myAccountEditProfileRow to ProfileDetailsFragment::class).forEach { (row, screen) ->
            host.screen.requireView().findViewById<View>(row)!!.performClick()
            idle()
            // The KClass is compared exactly, so a subclass of the expected screen would fail.
            assertEquals(screen, host.screen::class)
            host.requireActivity().onBackPressedDispatcher.onBackPressed()
            idle()
            assertTrue(host.screen is MyAccountFragment)
        }
    }

    /** Signing out from My account drops the stored user and ticket, and the screen shows the signed-out state. */
    @Test
    fun signOutClearsTheStoredUserAndTicket() {
        val host = startApp(server, "09120000001")
        host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentProfile
        idle()
        val account = host.screen.requireView()
        // Logout asks for confirmation in a dialog, and the positive button confirms it.
        account.findViewById<View>(R.id.myAccountLogout)!!.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        var users = -1
        // The database is read on a separate thread and joined, as startApp does when it writes
        // the user. users stays -1 if that thread throws, which fails the check.
        thread { users = EntityModule.database(RuntimeEnvironment.getApplication()).run { userDao().countOnce().blockingGet().also { close() } } }.join()
        assertEquals(0, users)
        // With an empty default, both a removed ticket and one cleared to "" pass.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(host.requireContext()).getString("X_TICKET", ""))
        // After sign-out the logout row hides and the login row shows.
        assertEquals(View.GONE, account.findViewById<View>(R.id.myAccountLogout)!!.visibility)
        assertEquals(View.VISIBLE, account.findViewById<View>(R.id.myAccountLogin)!!.visibility)
    }

    /** A favourites link, handled as the app's screens hand links on, opens the favourites screen. */
    @Test
    fun favouritesLinkOpensTheFavouritesScreen() {
        val host = startApp(server)
        // The link is handled by a DeepLinkHandler built from the host's context and nav
        // controller.
        DeepLinkHandler(host.requireContext(), host.navController).handleUri(Uri.parse("https://www.classifieds.example/session/favourites"))
        idle()
        assertTrue(host.screen is FavoritesFragment)
    }

    /** The debug screen's address switch takes effect in the running app: it drops the old session and asks the new server. */
    @Test
    fun debugScreenAddressSwitchPointsTheRunningAppAtTheNewServer() {
        // A second server gives the app a new address to switch to.
        val other = ApiServer.start(0)
        val host = startApp(server, "09120000001")
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        // The address is entered as host and port of the second server, then applied with the set
        // button.
        debug.findViewById<EditText>(R.id.debugUrl)!!.setText("127.0.0.1:" + other.port())
        debug.findViewById<View>(R.id.debugSetUrl)!!.performClick()
        idle()
        // The switch must drop the stored ticket.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(debug).getString("X_TICKET", ""))
        // With the first server stopped, the listing can only load and show "Contact the seller"
        // if the running app now asks the second one.
        server.stop()
        try {
            views(host.requireActivity().window.decorView, R.id.adCard).first().performClick()
            idle()
            assertTrue(shownTexts(host.screen.requireView()).contains("Contact the seller"))
        } finally { other.stop() }
    }

    /** A room's link on the chats page (the web view's openChat link) opens that room's chat screen. */
    @Test
    fun chatsPageRoomLinkOpensTheRoom() {
        val host = startApp(server, "09120000001")
        (URL(server.baseUrl() + "chat/create-room/9002").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            setRequestProperty("x-ticket", PreferenceManager.getDefaultSharedPreferences(host.requireContext()).getString("X_TICKET", null))
            responseCode
        }
        host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentMailbox
        idle()
        val page = host.screen as WebViewFragment
        // The chats page is fetched directly, and its first href is taken as the room's link.
        val link = Regex("href=\"([^\"]+)\"").find(URL(page.requireArguments().getString("url")).readText())!!.groupValues[1]
        val web = views(page.requireView(), R.id.webView).single() as WebView
        // Calls the web view client as the web view would when a link is followed.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
        idle()
        // The chat screen opened must hold the room's listing id, "9002".
        assertEquals("9002", (host.screen as ChatFragment).currentChat()!!.listingId)
    }

    /** A non-numeric openChat value on the chats page is no room: the web view loads the link itself. */
    @Test
    fun chatsPageLinkWithANonNumericRoomStaysOnThePage() {
        val host = startApp(server, "09120000001")
        host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentMailbox
        idle()
        val web = views((host.screen as WebViewFragment).requireView(), R.id.webView).single() as WebView
        // false means the client leaves the link for the web view to load, so the chats screen
        // stays.
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, server.baseUrl() + "chats?openChat=abc"))
        idle()
        assertTrue(host.screen is WebViewFragment)
    }

    /**
     * Collects, depth-first with each view before its children, every view under v carrying the
     * id.
     */
    private fun views(v: View, id: Int): List<View> =
        listOf(v).filter { it.id == id } + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } } ?: emptyList())

    /**
     * Starts the app and pairs the host with the home screen; the cast fails if home is not the
     * first screen shown.
     */
    private fun startHome() = startApp(server).let { it to it.screen as AdsFragment }
}

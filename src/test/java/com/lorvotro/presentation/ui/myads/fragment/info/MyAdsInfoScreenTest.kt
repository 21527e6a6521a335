package com.lorvotro.presentation.ui.myads.fragment.info

import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lorvotro.domain.entity.MyAdInfoHeaderObject
import com.lorvotro.domain.entity.lormedor.ViewGrowthObject
import com.lorvotro.domain.entity.myad.MyAdInstanceObject
import com.lorvotro.presentation.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.open
import com.lorvotro.presentation.nav.screen
import com.lorvotro.presentation.nav.shownTexts
import com.lorvotro.presentation.nav.startApp
import com.lorvotro.presentation.nav.tap
import com.lorvotro.presentation.ui.myads.fragment.child.view.MyAdsChildFragment
import com.lorvotro.presentation.ui.myaccount.view.ActionMyAccountFragmentToMyAdsFragment
import com.lorvotro.presentation.ui.myads.fragment.base.view.ActionMyAdsFragmentToMyAdsInfoFragment
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** My ads shows its tabs and a row's bump opens its paid features; my-ad info, opened with its directions: the header row shows the server's ad; its verification button opens the link in the browser. */
@RunWith(RobolectricTestRunner::class)
class MyAdsInfoScreenTest {
    private val server = ApiServer.start(0)

    @After
    fun stop() = server.stop()

    private fun measure(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** The signed-in seller opens My ads from My account, as a user does. */
    private fun openMyAds(): NavHostFragment {
        val host = startApp(server, "09120000001")
        host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentProfile
        idle()
        tap(host.screen.requireView(), "My ads")
        return host
    }

    /** My account's "My ads" lists the server's listings of the signed-in seller; one opens its info page and its edit form, another is deleted with a reason. */
    @Test
    fun myListingsOpenOneAndDeleteAnotherWithAReason() {
        val host = openMyAds()
        val list = host.screen.childFragmentManager.fragments.filterIsInstance<MyAdsChildFragment>().single { it.isVisible }
        assertEquals(listOf(9001L, 9003L, 9004L, 9006L, 9008L), list.viewModel.ads.value!!.map { it.id }.sorted())
        tap(list.requireView(), "Family hatchback, one owner")
        val info = host.screen.childFragmentManager.fragments.filterIsInstance<MyAdsInfoChildFragment>().single()
        assertTrue(shownTexts(info.requireView()).contains("Family hatchback, one owner"))
        // Its feedback panel comes from the server's answer for that listing.
        assertEquals(server.baseUrl() + "v7.0.7/paid-feature/9001", info.viewModel.feedbackPanelState.value!!.zaldeFenUrl)
        host.navController.popBackStack()
        idle()
        // A row's edit opens the post-listing form on that listing.
        tap(list.requireView(), "Edit")
        assertEquals(R.id.postListingFragment, host.navController.currentDestination!!.id)
        assertEquals(9001L, host.screen.requireArguments().getLong("adId"))
        host.navController.popBackStack()
        idle()

        // Scrolled on, the next row's Delete opens the delete screen on that listing.
        list.requireView().findViewById<RecyclerView>(2131363534)!!.scrollToPosition(1)
        idle()
        tap(list.requireView(), "Delete")
        tap(host.screen.requireView(), "Sold elsewhere")
        tap(host.screen.requireView(), "Delete ad")
        // Back on my listings, which reloads without the deleted one.
        assertEquals(R.id.myAdsFragment, host.navController.currentDestination!!.id)
        assertEquals(listOf(9001L, 9004L, 9006L, 9008L), list.viewModel.ads.value!!.map { it.id }.sorted())
    }

    /** A published listing's grey "Published" reads on its status strip; the Inactive tab lists only the seller's
     * listing pending review, under its own strip. */
    @Test
    fun thePublishedStripReadsAndTheInactiveTabHoldsOnlyTheListingPendingReview() {
        val host = openMyAds()
        val list = host.screen.childFragmentManager.fragments.filterIsInstance<MyAdsChildFragment>().single { it.isVisible }
        val row = list.requireView().findViewById<RecyclerView>(2131363534)!!.getChildAt(0)
        val status = row.findViewById<TextView>(R.id.myAdStatusText)!!
        assertEquals("Published", status.text.toString())
        val strip = (row.findViewById<View>(R.id.myAdStatusBar)!!.background as GradientDrawable).color!!.defaultColor
        assertTrue(ColorUtils.calculateContrast(status.currentTextColor, strip) >= 4.5)

        host.screen.requireView().findViewById<TabLayout>(R.id.myAdsTabs)!!.getTabAt(0)!!.view.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the pager's scroll to the tab
        idle()
        val inactive = host.screen.childFragmentManager.fragments.filterIsInstance<MyAdsChildFragment>().single { it.viewModel.type == "inactive" }
        assertEquals(listOf(9011L), inactive.viewModel.ads.value!!.map { it.id })
        val pending = inactive.requireView().findViewById<RecyclerView>(2131363534)!!.getChildAt(0)
        assertEquals(listOf("Pending review", "Office chair, adjustable height"), shownTexts(pending).take(2))
        val pendingText = pending.findViewById<TextView>(R.id.myAdStatusText)!!
        val pendingStrip = (pending.findViewById<View>(R.id.myAdStatusBar)!!.background as GradientDrawable).color!!.defaultColor
        assertEquals(android.graphics.Color.parseColor("#FFFFE0"), pendingStrip)
        assertTrue(ColorUtils.calculateContrast(pendingText.currentTextColor, pendingStrip) >= 4.5)
    }

    /** A row's "Can be bumped" opens that listing's paid features. */
    @Test
    fun aRowsBumpOpensItsPaidFeatures() {
        val host = openMyAds()
        val list = host.screen.childFragmentManager.fragments.filterIsInstance<MyAdsChildFragment>().single { it.isVisible }
        val first = list.viewModel.ads.value!!.first()
        tap(list.requireView(), "Can be bumped")
        assertEquals(R.id.viewsFragment, host.navController.currentDestination!!.id)
        assertEquals(first.id, host.navController.previousBackStackEntry!!.savedStateHandle.get<ViewGrowthObject>("VIEW_GROWTH_OBJECT")!!.adId)
    }

    /** My ads' header button edits the profile; its toolbar button opens the seller's own profile. */
    @Test
    fun headerAndToolbarButtonsOpenTheProfile() {
        val host = openMyAds()
        tap(host.screen.requireView(), "Edit profile")
        assertEquals(R.id.editProfileFragment, host.navController.currentDestination!!.id)
        host.navController.popBackStack()
        idle()
        host.screen.requireView().findViewById<View>(R.id.toolbarSortButton)!!.performClick()
        idle()
        assertEquals(R.id.sellerFragment, host.navController.currentDestination!!.id)
        assertTrue(shownTexts(host.screen.requireView()).contains("My profile"))
    }

    /** The info page's "View listing" opens that listing; its "Increase views" that listing's paid features. */
    @Test
    fun infoPageOpensTheListingAndItsPaidFeatures() {
        val host = openMyAds()
        val list = host.screen.childFragmentManager.fragments.filterIsInstance<MyAdsChildFragment>().single { it.isVisible }
        tap(list.requireView(), "Family hatchback, one owner")
        fun info() = host.screen.childFragmentManager.fragments.filterIsInstance<MyAdsInfoChildFragment>().first { it.isVisible }
        tap(info().requireView(), "View listing")
        assertEquals(R.id.adDetailsFragment, host.navController.currentDestination!!.id)
        assertTrue(shownTexts(host.screen.requireView()).contains("Clean, serviced every year, new tyres."))
        host.navController.popBackStack()
        idle()
        tap(info().requireView(), "Increase views")
        assertEquals(R.id.viewsFragment, host.navController.currentDestination!!.id)
        assertEquals(9001L, host.navController.previousBackStackEntry!!.savedStateHandle.get<ViewGrowthObject>("VIEW_GROWTH_OBJECT")!!.adId)
    }

    @Test
    fun headerShowsTheAdAndVerificationOpensItsLink() {
        val host = startApp(server, "09120000001")
        // My ads, as my account's directions open it: its two tabs over their pager.
        val tabs = host.open(R.id.myAdsFragment, ActionMyAccountFragmentToMyAdsFragment().arguments).requireView().findViewById<TabLayout>(R.id.myAdsTabs)!!
        assertEquals(listOf("Inactive", "Active"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val info = ActionMyAdsFragmentToMyAdsInfoFragment(MyAdInstanceObject(9001, arrayOf(9001L))).let { host.open(it.actionId, it.arguments) }
        val child = info.childFragmentManager.fragments.filterIsInstance<MyAdsInfoChildFragment>().single()
        val list = child.requireView().findViewById<RecyclerView>(R.id.myAdsInfoChildRecyclerView)!!
        // The header loads from the server's details of the signed-in seller's own ad.
        idle()
        val header = child.viewModel.headerLiveData.value as MyAdInfoHeaderObject
        measure(list)
        assertEquals("Family hatchback, one owner", list.findViewById<TextView>(R.id.myAdTitle)!!.text.toString())
        assertEquals("Expires on ${header.expirationDateString} (Expires in 30 days)", list.findViewById<TextView>(R.id.myAdInfoText)!!.text.toString())
        // The server's ad has no identification flag, so no verification card; with a link, the card opens it.
        assertEquals(View.GONE, list.findViewById<View>(R.id.adapterEmtaVerificationCardView)!!.visibility)
        val link = "https://verify.example/9001"
        child.viewModel.headerLiveData.value = header.copy(link = link)
        idle()
        measure(list)
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.adapterEmtaVerificationCardView)!!.visibility)
        list.findViewById<View>(R.id.emtaVerificationButton)!!.performClick()
        idle()
        assertEquals(Uri.parse(link), shadowOf(host.requireActivity()).nextStartedActivity.data)
    }
}

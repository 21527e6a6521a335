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
import com.lorvotro.postlisting.api.PostListingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServer

/** From the started app: home opens province select (whose province opens city select) and the results screen. */
@RunWith(RobolectricTestRunner::class)
class NavRoutesTest {
    private val server = ApiServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun homeOpensProvinceSelectWhoseProvinceOpensCitySelect() {
        val (host, home) = startHome()
        home.navigateIfCurrent(AdsFragmentDirections.actionAdsToSelectLocation(), R.id.ads)
        idle()
        val province = host.childFragmentManager.primaryNavigationFragment as ProvinceSelectFragment
        province.navigateIfCurrent(ActionProvinceSelectFragmentToCitySelectFragment(LocationObject(102, null)), R.id.provinceSelectFragment)
        idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is CitySelectFragment)
    }

    /** The graph builds the results screen's view model with its filter and saved-search repositories. */
    @Test
    fun homeSearchOpensTheResultsScreen() {
        val (host, home) = startHome()
        home.navigateIfCurrent(AdsFragmentDirections.actionAdsToSerp(null, null), R.id.ads)
        idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SerpFragment)
    }

    /** Each screen's checked id is its graph destination, whose action leads where the screen's directions say. */
    @Test
    fun screensCheckTheirOwnGraphIds() {
        val graph = startHome().first.navController.graph
        fun to(from: Int, action: Int) = graph.findNode(from)!!.getAction(action)!!.destinationId
        assertEquals(R.id.paymentDetailFragment, to(R.id.myPaymentsFragment, MyPaymentDetailDirections(1).actionId))
        assertEquals(R.id.myAdsInfoFragment, to(MyAdsFragment().containerId, ActionMyAdsFragmentToMyAdsInfoFragment(null).actionId))
        assertEquals(R.id.editProfileFragment, to(ProfileDetailsFragment().navHostId, ProfileDetailsFragmentDirections.actionEditProfileFragment().actionId))
        assertEquals(R.id.shopDetailsFragment, to(ShopsSerpFragment().containerId, ActionToShopDetails(null).actionId))
        assertEquals(R.id.formFragment, to(R.id.bradaVelMainFragment, ActionBradaVelFragmentToFormFragment("u", "", "").actionId))
        assertEquals(R.id.fragment_saved_search_dest, to(FavoritesFragment().containerId, R.id.action_favoritesFragment_to_savedSearchFragment))
    }

    /** The bottom navigation's post item opens the post-listing screen through the switcher. */
    @Test
    fun postTabOpensThePostListingScreen() {
        val host = startHome().first
        host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentPost
        idle()
        assertTrue(host.screen is PostListingFragment)
    }

    private fun startHome() = startApp(server).let { it to it.screen as AdsFragment }
}

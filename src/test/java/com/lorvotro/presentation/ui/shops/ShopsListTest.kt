package com.lorvotro.presentation.ui.shops

import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.comment.CommentDataObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.shops.ShopCategoryObject
import com.lorvotro.domain.entity.shops.ShopFeaturesObject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.domain.entity.shops.ShopTitleObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.screen
import com.lorvotro.presentation.nav.startApp
import com.lorvotro.presentation.nav.tap
import com.lorvotro.presentation.ui.ads.fragment.view.AdsFragment
import com.lorvotro.presentation.ui.ads.fragment.view.AdsFragmentDirections
import com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy.ShopDetailsCommentEpoxyItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import shop.viewholders.ShopListAdapter

/** The shops list: featured shops get a showcase header and a spacer, the two header rows survive reloads; a shop's page header and comment rows. */
@RunWith(RobolectricTestRunner::class)
class ShopsListTest {

    private fun shop(id: Long, bump: Boolean) =
        ShopObject(id).copy(features = ShopFeaturesObject(bump, false, false))

    @Test
    fun bumpedRunIsFramedAndHeadersAreKept() {
        val adapter = ShopListAdapter {}
        adapter.addItem(0, ShopTitleObject(""))
        adapter.addItem(0, ShopCategoryObject(CategoryObject(0L, "all", false)))

        adapter.setDomainItems(listOf(shop(1, true), shop(2, true), shop(3, false)))
        val kinds = adapter.items.map { it::class.java.simpleName }
        assertEquals(
            listOf("ShopCategoryObject", "ShopTitleObject", "ShopShowcaseObject", "ShopObject", "ShopObject", "SpacingObject", "ShopObject"),
            kinds
        )

        // A reload without featured shops drops the showcase but keeps the category and title rows.
        adapter.setDomainItems(listOf(shop(4, false)))
        assertEquals(3, adapter.items.size)
        assertEquals(4L, (adapter.items[2] as ShopObject).id)
    }

    /** A recycled comment row: a rated comment shows its rating bar again after an unrated one hid it. */
    @Test
    fun recycledCommentRowShowsTheRatingOfARatedComment() {
        val row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.adapter_shop_detalis_comment, null)
        ShopDetailsCommentEpoxyItem(CommentDataObject(1, "Sara", null, null, null, "No stars", null, null, null)).bind(row)
        val bar = row.findViewById<RatingBar>(R.id.adapterShopDetailsCommentRatingBar)!!
        assertEquals(View.GONE, bar.visibility)

        ShopDetailsCommentEpoxyItem(CommentDataObject(2, "Omid", null, null, 4f, "Good", null, null, null)).bind(row)
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(4f, bar.rating)
    }

    /** From a listing's shop link: the shop's listing row shows its logo clear of the title; the header's share icon
     *  offers the shop's link; its second icon runs the policy's action (the default more listener, which does
     *  nothing), so the page stays and nothing opens. */
    @Test
    fun shopPageHeaderSharesTheShopAndItsSecondIconKeepsThePage() {
        val server = ApiServer.start(0)
        try {
            val host = startApp(server)
            val home = host.screen as AdsFragment
            val ad = home.viewModel.homeData.value!!.filterIsInstance<AdObject>().first { it.id == 9002L }
            home.navigateIfCurrent(AdsFragmentDirections.actionAdsToAdDetails(AdDetailsInstanceObject(120, ad, arrayOf(SummaryObject(ad.id)))), R.id.ads)
            idle()
            tap(host.screen.requireView(), "Brightway Motors")
            val shop = host.screen.requireView()
            val logo = shop.findViewById<View>(R.id.shopLogo)!!
            val title = (logo.parent as View).findViewById<View>(R.id.titleText)!!
            assertTrue(logo.isShown && !Rect.intersects(Rect().also(logo::getHitRect), Rect().also(title::getHitRect)))
            val started = shadowOf(host.requireActivity())
            while (started.nextStartedActivity != null) Unit
            shop.findViewById<View>(R.id.searchView)!!.performClick(); idle()
            assertEquals(R.id.shopDetailsFragment, host.navController.currentDestination!!.id)
            assertEquals(null, started.nextStartedActivity)
            shop.findViewById<View>(R.id.headerView)!!.performClick(); idle()
            val shared = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("https://www.classifieds.example/brightway-motors", shared.getStringExtra(Intent.EXTRA_TEXT))
        } finally {
            server.stop()
        }
    }
}

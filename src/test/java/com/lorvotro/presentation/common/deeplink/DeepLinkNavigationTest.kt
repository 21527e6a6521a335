/*
 * The helper resolve() parses a string and hands it to DeepLinkNavigation.resolve. The first three
 * tests map sample web links and custom-scheme links to their entries, covering rule order and the
 * rule of path over host. The last test drives DeepLinkHandler with a NavController subclass that
 * records navigate calls instead of navigating. It checks that failed and successful payment links
 * lead to different actions and that an unmatched link returns false.
 */
package com.lorvotro.presentation.common.deeplink

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import com.lorvotro.presentation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which screen a deep link opens: web links by their path, app links by the whole URI, first match wins. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkNavigationTest {
    private fun resolve(link: String) = DeepLinkNavigation.resolve(Uri.parse(link))

    @Test
    fun webAndAppLinksMapToTheirScreens() {
        // The root path "/" gives Home, and "/v/<slug>/<id>" gives ListingDetail.
        assertEquals(DeepLinkNavigation.Home, resolve("https://www.classifieds.example/"))
        assertEquals(DeepLinkNavigation.ListingDetail, resolve("https://www.classifieds.example/v/pride-111/AbC123"))
        assertEquals(DeepLinkNavigation.PostListing, resolve("lorvotro://listing/new"))
        // The query strings here ("q=car", "listingId=42") do not change the match.
        assertEquals(DeepLinkNavigation.Listings, resolve("https://www.classifieds.example/listings?q=car"))
        assertEquals(DeepLinkNavigation.MyListings, resolve("lorvotro://my-listing?listingId=42"))
        assertEquals(DeepLinkNavigation.RatingChat, resolve("lorvotro://chat"))
        assertEquals(DeepLinkNavigation.BankGateWayPayment, resolve("https://www.classifieds.example/session/payments/deep-link?status=SUCCESS"))
        // A path that no rule covers falls through to Others.
        assertEquals(DeepLinkNavigation.Others, resolve("https://www.classifieds.example/about-us"))
    }

    @Test
    fun theMoreSpecificPaidFeaturesPathWinsBecauseItIsListedFirst() {
        // This path also begins with the paid-features path, yet it reaches PackagesPurchase
        // because that rule is checked first.
        assertEquals(DeepLinkNavigation.PackagesPurchase, resolve("https://www.classifieds.example/session/paid-features/packages-purchase"))
        assertEquals(DeepLinkNavigation.ZaldeFenList, resolve("https://www.classifieds.example/session/paid-features"))
    }

    @Test
    fun aWebLinkIsMatchedOnItsPathNotItsHost() {
        // "/v" inside the host name must not make this a listing link
        assertEquals(DeepLinkNavigation.Favorites, resolve("https://v.classifieds.example/session/favourites"))
    }

    /**
     * Calls are recorded as (action id, arguments) pairs in call order.
     */
    private class RecordingNavController : NavController(RuntimeEnvironment.getApplication()) {
        val calls = mutableListOf<Pair<Int, Bundle?>>()
        /**
         * Only this overload is recorded; navigation through any other overload would not appear
         * in calls.
         */
        override fun navigate(resId: Int, args: Bundle?) {
            calls += resId to args
        }
    }

    @Test
    fun paymentLinksOpenTheStatusScreenOnFailureAndThePackagesOnSuccess() {
        val nav = RecordingNavController()
        val handler = DeepLinkHandler(RuntimeEnvironment.getApplication(), nav)
        val payments = "https://www.classifieds.example/session/payments/deep-link"
        // A failed payment with a message, then a successful one: the two navigate calls are
        // expected in that order.
        handler.handleUri(Uri.parse("$payments?status=FAIL&message=declined"))
        handler.handleUri(Uri.parse("$payments?status=SUCCESS"))
        // The unmatched link is rejected with false and must add no call, which the size check of
        // 2 confirms.
        assertFalse(handler.handleUri(Uri.parse("https://www.classifieds.example/about-us")))

        val (failAction, failArgs) = nav.calls[0]
        assertEquals(R.id.action_mainFragment_to_paymentStatusFragment, failAction)
        // The failure arguments carry the status as a Serializable under "paymentStatus" and the
        // message under "throwable".
        assertEquals(PaymentStatuses.FAIL, failArgs!!.getSerializable("paymentStatus"))
        assertEquals("declined", failArgs.getString("throwable"))
        assertEquals(R.id.action_mainFragment_to_assetHubFragment, nav.calls[1].first)
        assertEquals(2, nav.calls.size)
    }
}

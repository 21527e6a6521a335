package com.lorvotro.presentation.common.deeplink

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which screen a deep link opens: web links by their path, app links by the whole URI, first match wins. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkNavigationTest {
    private fun resolve(link: String) = DeepLinkNavigation.resolve(Uri.parse(link))

    @Test
    fun webAndAppLinksMapToTheirScreens() {
        assertEquals(DeepLinkNavigation.Home, resolve("https://www.classifieds.example/"))
        assertEquals(DeepLinkNavigation.ListingDetail, resolve("https://www.classifieds.example/v/pride-111/AbC123"))
        assertEquals(DeepLinkNavigation.PostListing, resolve("lorvotro://listing/new"))
        assertEquals(DeepLinkNavigation.Listings, resolve("https://www.classifieds.example/listings?q=car"))
        assertEquals(DeepLinkNavigation.MyListings, resolve("lorvotro://my-listing?listingId=42"))
        assertEquals(DeepLinkNavigation.RatingChat, resolve("lorvotro://chat"))
        assertEquals(DeepLinkNavigation.BankGateWayPayment, resolve("https://www.classifieds.example/session/payments/deep-link?status=SUCCESS"))
        assertEquals(DeepLinkNavigation.Others, resolve("https://www.classifieds.example/about-us"))
    }

    @Test
    fun theMoreSpecificPaidFeaturesPathWinsBecauseItIsListedFirst() {
        assertEquals(DeepLinkNavigation.PackagesPurchase, resolve("https://www.classifieds.example/session/paid-features/packages-purchase"))
        assertEquals(DeepLinkNavigation.ZaldeFenList, resolve("https://www.classifieds.example/session/paid-features"))
    }

    @Test
    fun aWebLinkIsMatchedOnItsPathNotItsHost() {
        // "/v" inside the host name must not make this a listing link
        assertEquals(DeepLinkNavigation.Favorites, resolve("https://v.classifieds.example/session/favourites"))
    }
}

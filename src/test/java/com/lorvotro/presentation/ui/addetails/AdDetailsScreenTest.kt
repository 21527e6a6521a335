/*
 * Runs the app end to end under Robolectric against an ApiServer, with MainActivity started and
 * its nav host driven. Tests open a listing from the home list, as the results screen does, with
 * source 120, the ad and its summary. They then act on the page's views and check navigation,
 * started intents, the server's inbox, logged output and the local database. Because the screens
 * settle through several looper rounds and background threads, idle() runs the main looper twenty
 * times with short sleeps. The helpers all(), edits(), inbox() and openLink() walk fragment trees,
 * view trees and the server's kept messages.
 */
package com.lorvotro.presentation.ui.addetails

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import org.osmdroid.views.MapView
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.lorvotro.core.common.data.di.EntityModule
import com.lorvotro.presentation.ui.chat.fragment.view.ChatFragment
import com.lorvotro.presentation.nav.screen
import com.lorvotro.presentation.nav.loggedEvents
import com.lorvotro.presentation.nav.shownTexts
import com.lorvotro.presentation.common.deeplink.DeepLinkHandler
import com.lorvotro.presentation.ui.favorite.ads.fragment.view.FavoriteAdsFragment
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.presentation.nav.startApp
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.concurrent.thread
import android.os.Looper
import android.preference.PreferenceManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.ui.addetails.fragment.base.view.AdDetailsFragment
import com.lorvotro.presentation.ui.addetails.fragment.child.view.AdDetailsChildFragment
import com.lorvotro.presentation.ui.ads.fragment.view.AdsFragment
import com.lorvotro.presentation.ui.ads.fragment.view.AdsFragmentDirections
import com.lorvotro.presentation.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import com.lorvotro.presentation.ui.player.entity.PlayList
import com.lorvotro.presentation.ui.player.view.PlayerActivity
import com.lorvotro.presentation.ui.register.fragment.login.view.LoginFragment
import com.lorvotro.presentation.ui.register.fragment.verify.view.VerifyFragment
import android.media.MediaCodecInfo
import java.time.Duration
import android.media.MediaFormat
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import com.google.android.exoplayer2.Player
import com.lorvotro.presentation.common.dialog.CaptchaDialog
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

/**
 * From the started app: a home listing opened with its list, as the results screen opens it (from 120), shows the
 * server's ad, and its favourite button saves it.
 */
@RunWith(RobolectricTestRunner::class)
class AdDetailsScreenTest {
    /**
     * JUnit makes one instance per test, so each test gets a fresh server with an empty inbox, and
     * stop() ends it afterwards.
     */
    private val server = ApiServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun homeListingOpensItsDetailsPageWhichSavesItAsFavourite() {
        // Committed synchronously before the activity is built, so the server's address is stored
        // before the app starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("APP_URL", server.baseUrl()).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // all() flattens nested fragment managers, because the nav host sits below the activity's
        // top-level fragments.
        val host = all(activity.supportFragmentManager.fragments).filterIsInstance<NavHostFragment>()
            .single { it.id == R.id.navHostContainer }
        val home = host.childFragmentManager.primaryNavigationFragment as AdsFragment
        // Fails at once if the home data has not loaded yet or lacks listing 9001.
        val ad = home.viewModel.homeData.value!!.filterIsInstance<AdObject>().first { it.id == 9001L }
        // Opens the details as the results screen does: source 120, the ad, and a one-item summary
        // list with its id.
        home.navigateIfCurrent(AdsFragmentDirections.actionAdsToAdDetails(AdDetailsInstanceObject(120, ad, arrayOf(SummaryObject(ad.id)))), R.id.ads)
        idle()
        val details = host.childFragmentManager.primaryNavigationFragment as AdDetailsFragment
        // The details screen holds its pages as child fragments; the first page is the listing
        // just opened.
        val page = all(details.childFragmentManager.fragments).filterIsInstance<AdDetailsChildFragment>().first()
        assertEquals(9001L, page.viewModel.adDetailsState.value!!.id)
        assertEquals("Clean, serviced every year, new tyres.", page.binding!!.descriptionView.text.toString())
        // isSharing is false before the click and must turn true after it and the idle rounds.
        assertFalse(page.isSharing)
        page.binding!!.shareButton.performClick()
        idle()
        assertTrue(page.isSharing)
    }

    /** Opens the home's listing [id] as the home opens a listing; answers its page. */
    private fun openFromHome(host: NavHostFragment, id: Long): AdDetailsChildFragment {
        // host.screen is the nav host's current screen, which must be the home list at this point.
        val home = host.screen as AdsFragment
        val ad = home.viewModel.homeData.value!!.filterIsInstance<AdObject>().first { it.id == id }
        home.navigateIfCurrent(AdsFragmentDirections.actionAdsToAdDetails(AdDetailsInstanceObject(120, ad, arrayOf(SummaryObject(ad.id)))), R.id.ads)
        idle()
        // Searches under the details screen's own child fragments, where its pages live.
        return all(host.screen.childFragmentManager.fragments).filterIsInstance<AdDetailsChildFragment>().first()
    }

    @Test
    fun listingPageShowsAttributesAndGalleryAndOpensMapAndCertificate() {
        // Started without a phone number, so the app runs as a guest, as the guest tests below
        // show.
        val host = startApp(server)
        val page = openFromHome(host, 9001L).binding!!
        // The first attribute row is the year.
        assertEquals("Year: 2016", (page.attributesView.getChildAt(0) as TextView).text.toString())
        assertEquals(3, page.galleryView.adapter!!.itemCount) // two images, then the video
        // Tapping the map opens the location screen.
        page.mapView.performClick(); idle()
        assertEquals(R.id.locationOnMapFragment, host.navController.currentDestination!!.id)
        // Back and the hint above the map; each drawing asks for the tiles in view, which the stand-in serves.
        val map = host.screen.requireView()
        // The toolbar's back button must be laid out (height over 0), and the hint text must be
        // shown.
        val back = map.findViewById<View>(R.id.toolbarBackButton)!!
        assertTrue(back.isShown && back.height > 0 && shownTexts(map).contains(host.getString(R.string.select_location_hint)))
        val tiles = map.findViewById<MapView>(R.id.locationOnMapMapView)!!
        // Reads a view's top edge in window coordinates, so the back button's bottom can be
        // compared with the map's top.
        fun y(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        assertTrue(y(back) + back.height <= y(tiles))
        // Each draw into an offscreen bitmap asks for the tiles in view. Idling between draws lets
        // those requests complete and fill the cache.
        repeat(3) { tiles.draw(Canvas(Bitmap.createBitmap(tiles.width, tiles.height, Bitmap.Config.ARGB_8888))); idle() }
        assertTrue(tiles.tileProvider.tileCache.size > 0)
        // Back returns to the listing, where the certificate row opens its own screen.
        back.performClick(); idle()
        page.certificateView.performClick(); idle()
        assertEquals(R.id.certificateFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun theGallerysVideoOpensThePlayerThroughThePagesRouter() {
        val host = startApp(server)
        val gallery = openFromHome(host, 9001L).binding!!.galleryView
        // Scrolls first so the third item's view holder exists before it is looked up.
        gallery.scrollToPosition(2); idle()
        gallery.findViewHolderForAdapterPosition(2)!!.itemView.performClick(); idle()
        // The page starts the player with an intent, which is read here.
        val player = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        // The playlist passed in selects its first item.
        assertEquals(0, (player.getSerializableExtra("playlist") as PlayList).selectedItem)
        // The player loads the listing's DASH video (manifest, initialisation, media segment) and feeds its frames
        // to the device's H.264 decoder (here one that hands its input on).
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.decoder").setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat("video/avc", 16, 16))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)).build()).build())
        // Input and output buffers are 1 shl 16 = 65536 bytes each, and each decode copies the
        // input buffer into the output.
        ShadowMediaCodec.addDecoder("avc.decoder", ShadowMediaCodec.CodecConfig(1 shl 16, 1 shl 16) { input, output -> output.put(input) })
        // Builds the player activity from the same intent the page started.
        val exo = Robolectric.buildActivity(PlayerActivity::class.java, player).setup().get().playerController!!.player!!
        // Up to 50 rounds of 100 ms, so at most 5 s of looper time, stopping once the player is
        // ready.
        repeat(50) { if (exo.playbackState != Player.STATE_READY) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); idle() } }
        assertEquals(null, exo.playerError)
        assertEquals(Player.STATE_READY, exo.playbackState)
        // The listing's video lasts 3000 ms.
        assertEquals(3000L, exo.duration)
        assertEquals(16, exo.videoFormat!!.width) // from the stream's own H.264 configuration
        // The decoder was fed input, and playback moved past position 0.
        assertTrue(exo.videoDecoderCounters!!.queuedInputBufferCount > 0 && exo.currentPosition > 0)
    }

    @Test
    fun repeatedContactAsksForTheCaptchaAndEachRevealCountsACall() {
        val host = startApp(server)
        val page = openFromHome(host, 9001L)
        val out = System.out
        // The server prints captcha codes to standard output. Autoflush sends each line into the
        // buffer as it is written.
        val log = ByteArrayOutputStream().also { System.setOut(PrintStream(it, true)) }
        try {
            page.binding!!.primaryButton.performClick(); idle()
            // The first tap reveals the contact. The second is rate-limited and opens the captcha
            // dialog. The finally block restores standard output even if a tap throws.
            page.binding!!.primaryButton.performClick(); idle()
        } finally { System.setOut(out) }
        // The dialog shows the captcha's picture; a wrong code closes it and the server's next captcha opens.
        fun captcha() = page.parentFragmentManager.findFragmentByTag("CaptchaDialog") as CaptchaDialog?
        assertTrue(captcha()!!.binding.captchaImage.drawable != null)
        // Types the code into the dialog's input and presses its button, then idles.
        fun send(code: String) = captcha()!!.requireView().run {
            findViewById<EditTextComponent>(R.id.contentLayout)!!.getInputViewEditText().setText(code)
            findViewById<View>(R.id.button)!!.performClick(); idle()
        }
        // Captures output again, so the new captcha's code is logged into the same buffer.
        System.setOut(PrintStream(log, true))
        try { send("1") } finally { System.setOut(out) }
        // After the wrong code, exactly one captcha dialog remains: the old one closed and the
        // next one opened.
        assertEquals(1, page.parentFragmentManager.fragments.count { it is CaptchaDialog })
        // Takes the last logged code, because each captcha the server issues logs a new one.
        val code = Regex("captcha code for listing 9001: (\\d+)").findAll(log.toString()).last().groupValues[1]
        send(code)
        // Solved: the dialog is closed and the listing is on screen.
        assertEquals(null, captcha())
        assertEquals(R.id.adDetailsFragment, host.navController.currentDestination!!.id)
        // Drains every activity started by the page, stopping at the first null, and keeps only
        // the dial intents.
        val dials = generateSequence { shadowOf(page.requireActivity()).nextStartedActivity }.filter { it.action == Intent.ACTION_DIAL }
        // One dial comes from the first reveal and one from the reveal after the captcha.
        assertEquals(2, dials.count())
        var calls = 0
        // Reads the stored call count on its own thread and joins it before asserting. calls stays
        // 0 if the row is missing. The database is closed after the read.
        thread { EntityModule.database(RuntimeEnvironment.getApplication()).apply {
            openHelper.readableDatabase.query("SELECT count FROM ad_details_call_count WHERE listingId = 9001").use { if (it.moveToFirst()) calls = it.getInt(0) }
        }.close() }.join()
        assertEquals(2, calls)
    }

    @Test
    fun aShopListingOpensItsShop() {
        val host = startApp(server)
        // Listing 9002 belongs to a shop.
        val page = openFromHome(host, 9002L).binding!!
        assertEquals("Brightway Motors", page.shopView.text.toString())
        assertFalse(page.chatButton.isShown) // this listing takes no chat
        page.shopView.performClick(); idle()
        assertEquals(R.id.shopDetailsFragment, host.navController.currentDestination!!.id)
        val shop = host.screen.requireView()
        // The shop screen shows its counts as one line.
        assertTrue(shownTexts(shop).contains("1 listing, 0 invoices"))
        shop.findViewById<View>(R.id.backButton)!!.performClick(); idle()
        assertEquals(R.id.adDetailsFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun chatFromTheListingOpensTheRoomTheServerCreated() {
        // The phone number passed to startApp signs the app in as that user.
        val host = startApp(server, "09120000002")
        openFromHome(host, 9001L).binding!!.chatButton.performClick(); idle()
        assertEquals(R.id.chatFragment, host.navController.currentDestination!!.id)
        val chat = (host.screen as ChatFragment).currentChat()!!
        // The room id joins two user ids around the listing id 9001.
        assertTrue(chat.roomId.matches(Regex("u\\d+-9001-u\\d+@muclight.im.chat.example")))
    }

    @Test
    fun contactingBySellerChatAndSharingLogTheirEvents() {
        val host = startApp(server, "09120000002")
        val page = openFromHome(host, 9001L)
        // Collects the events logged through the page's analytics from here on.
        val logged = loggedEvents(page.viewModel.analytics!!)
        page.binding!!.chatButton.performClick(); idle()
        // Returns from the chat to the listing, so the share button is on screen again.
        host.navController.navigateUp(); idle()
        page.binding!!.shareAdButton.performClick(); idle()
        // Only these two events, in the order of the taps.
        assertEquals(listOf("lead_chat_click", "listing_share_click"), logged)
    }

    @Test
    fun theListingsOwnSellerIsOfferedNoReport() {
        // Signed in as listing 9001's own seller, the page hides the report row.
        val host = startApp(server, "09120000001")
        assertEquals(View.GONE, openFromHome(host, 9001L).binding!!.reportView.visibility)
    }

    @Test
    fun theSellersRowOpensTheSellersProfile() {
        val host = startApp(server, "09120000002")
        openFromHome(host, 9001L).binding!!.sellerView.performClick(); idle()
        assertEquals(R.id.sellerFragment, host.navController.currentDestination!!.id)
        // The seller screen receives the seller's id as its userId argument.
        assertEquals(1001L, host.navController.currentBackStackEntry!!.arguments!!.getLong("userId"))
        assertTrue("5 active listings" in shownTexts(host.screen.requireView())) // the one pending review is left out
    }

    @Test
    fun aRateOfTheSellerReachesTheServer() {
        val host = startApp(server, "09120000002")
        openFromHome(host, 9001L).binding!!.rateView.performClick(); idle()
        // The rating screen's list. Position 1 holds the star bar.
        val list = host.screen.requireView().findViewById<RecyclerView>(R.id.submitRateList)!!
        // The stars are in view as the screen opens.
        val stars = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RatingBar>(R.id.rateBar)!!
        assertTrue(stars.isShown && stars.getGlobalVisibleRect(android.graphics.Rect()))
        // Calls the listener directly with rating 4, marked as coming from the user.
        stars.onRatingBarChangeListener.onRatingChanged(stars, 4f, true)
        host.screen.requireView().findViewById<View>(R.id.submitRateButton)!!.performClick(); idle()
        // The server's inbox holds exactly one rate message from user 1002 for listing 9001.
        assertEquals("""[{"kind":"rate","user":1002,"body":{"listing_id":"9001","rate":4,"rateParam":{}}}]""", inbox().toString())
        // Sent: back on the listing, with the confirmation.
        assertEquals(R.id.adDetailsFragment, host.navController.currentDestination!!.id)
        val confirmation = host.getString(R.string.submit_rate_complete_message)
        // The snackbar turns visible on its first layout, so each round lets a frame pass (well inside its 2.75 s).
        repeat(10) { if (confirmation !in shownTexts(host.requireActivity().window.decorView)) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); idle() } }
        assertTrue(confirmation in shownTexts(host.requireActivity().window.decorView))
        // The listing page, opened again, shows the seller's rating as the kept rates give it.
        host.navController.popBackStack(R.id.ads, false); idle()
        val seller = openFromHome(host, 9001L).binding!!.sellerView.findViewById<RatingBar>(R.id.adDetailsRatingBar)!!
        // Up to 10 idle rounds until the fresh page's seller rating reads 4.
        repeat(10) { if (seller.rating != 4f) idle() }
        assertEquals(4f, seller.rating)
    }

    @Test
    fun sharingAListingSendsItsLink() {
        val host = startApp(server)
        val page = openFromHome(host, 9002L)
        page.binding!!.shareAdButton.performClick(); idle()
        // Picks the default option in the share sheet.
        page.parentFragmentManager.findFragmentByTag("ShareOptionsBottomSheet")!!.requireView().findViewById<View>(R.id.shareDialogDefault)!!.performClick()
        val sent = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The shared text is the listing's link, built from its id 9002.
        assertEquals("https://www.classifieds.example/v/9002", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun listingLinkOpensThatListing() {
        // The link's slug comes before the id 9002.
        val activity = openLink("https://www.classifieds.example/v/sedan-in-very-good-condition/9002")
        // Exactly one listing page must be open after following the link.
        val page = all(activity.supportFragmentManager.fragments).filterIsInstance<AdDetailsChildFragment>().single()
        assertEquals("Sedan in very good condition", page.binding!!.titleView.text.toString())
    }

    @Test
    fun aPriceOfferReachesTheServer() {
        val host = startApp(server, "09120000002")
        val page = openFromHome(host, 9001L)
        page.binding!!.priceOfferButton.performClick(); idle()
        // The dialog is a child of the page's own fragment manager.
        val dialog = page.childFragmentManager.findFragmentByTag("PriceSuggestionDialog")!!.requireView()
        assertTrue(shownTexts(dialog).contains("The asking price is " + page.binding!!.priceView.text))
        // edits() finds the dialog's inputs depth-first, and the first one is the price.
        edits(dialog).first().setText("250000")
        // ushr 24 takes the colour's alpha byte; a nonzero value means the typed price is not
        // fully transparent.
        assertNotEquals(0, edits(dialog).first().currentTextColor ushr 24)
        dialog.findViewById<View>(R.id.tertiaryView)!!.performClick(); idle()
        // The offer reaches the server as one message from user 1002 with the typed price as text.
        assertEquals("""[{"kind":"priceOffer","listingID":9001,"from":1002,"body":{"price":"250000"}}]""", inbox().toString())
        assertTrue(shownTexts(host.requireActivity().window.decorView).contains("Your price offer was sent to the seller."))
    }

    @Test
    fun aGuestsPriceOfferGoesOutAfterTheSignIn() {
        val host = startApp(server)
        val page = openFromHome(host, 9001L)
        page.binding!!.priceOfferButton.performClick(); idle()
        val dialog = page.childFragmentManager.findFragmentByTag("PriceSuggestionDialog")!!.requireView()
        edits(dialog).first().setText("250000")
        dialog.findViewById<View>(R.id.tertiaryView)!!.performClick(); idle()
        // As a guest, sending the offer leads to the login screen first.
        assertEquals(R.id.loginFragment, host.navController.currentDestination!!.id)
        // Signs in with the code the server logs; back on the listing, the kept offer goes out.
        val out = System.out
        // Captures output, where the server prints the verification code for the number.
        val log = ByteArrayOutputStream().also { System.setOut(PrintStream(it, true)) }
        try {
            val login = host.childFragmentManager.fragments.filterIsInstance<LoginFragment>().single().requireView()
            // The phone goes into the login screen's tertiaryView, and primaryView submits it.
            login.findViewById<EditText>(R.id.tertiaryView)!!.setText("09120000002"); idle()
            login.findViewById<View>(R.id.primaryView)!!.performClick(); idle()
        } finally { System.setOut(out) }
        val code = Regex("code for 09120000002: (\\d+)").find(log.toString())!!.groupValues[1]
        // Entering the code into footerView completes the sign-in. Two idle calls let the sign-in
        // and the return to the listing both settle.
        host.childFragmentManager.fragments.filterIsInstance<VerifyFragment>().single().requireView()
            .findViewById<EditText>(R.id.footerView)!!.setText(code); idle(); idle()
        assertEquals(R.id.adDetailsFragment, host.navController.currentDestination!!.id)
        // The offer typed before sign-in was kept and is sent once the user is signed in.
        assertEquals("""[{"kind":"priceOffer","listingID":9001,"from":1002,"body":{"price":"250000"}}]""", inbox().toString())
    }

    @Test
    fun aDeletedListingsLinkShowsTheServersMessage() {
        // Listing 9999 does not exist on the server.
        val activity = openLink("https://www.classifieds.example/v/an-old-listing/9999")
        // Up to 10 idle rounds until the server's message appears.
        repeat(10) { if ("listing not found" !in shownTexts(activity.window.decorView)) idle() }
        assertTrue(shownTexts(activity.window.decorView).contains("listing not found"))
    }

    @Test
    fun aReportWithItsReasonReachesTheServer() {
        val host = startApp(server, "09120000002")
        openFromHome(host, 9001L).binding!!.reportView.performClick(); idle()
        val report = host.screen.requireView()
        // Picks the reason at list position 1, which the message below sends as issue id 1.
        report.findViewById<RecyclerView>(R.id.fragmentReportListingRecycler)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick(); idle()
        report.findViewById<View>(R.id.submitReportButton)!!.performClick(); idle()
        // The complaint carries the report's id 20001, listing 9001, empty email and comment, and
        // the chosen issue.
        assertTrue(inbox().single().toString().contains(""""kind":"complaint","id":20001,"listingID":9001,"body":{"email":"","comment":"","issueIDs":[1]}"""))
    }

    @Test
    fun aGuestsReportAsksForTheLoginFirst() {
        val host = startApp(server)
        // As a guest, the report row opens the login screen instead.
        openFromHome(host, 9001L).binding!!.reportView.performClick(); idle()
        assertEquals(R.id.loginFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun aFavouritedListingIsListedInFavourites() {
        val host = startApp(server, "09120000002")
        // The heart tells the two states apart.
        val heart = openFromHome(host, 9001L).binding!!.shareButton
        // Reads the heart's fill colour, so the tap's change can be compared.
        val before = (heart.drawable as GradientDrawable).color!!.defaultColor
        heart.performClick(); idle()
        assertNotEquals(before, (heart.drawable as GradientDrawable).color!!.defaultColor)
        // Opens the favourites section through the app's link handler, then its extra view opens
        // the saved listings.
        DeepLinkHandler(host.requireContext(), host.navController).handleUri(Uri.parse("https://www.classifieds.example/session/favourites")); idle()
        host.screen.requireView().findViewById<View>(R.id.favoritesExtraView)!!.performClick(); idle()
        assertTrue(host.screen is FavoriteAdsFragment)
        // The favourited listing 9001 is shown by its title.
        assertTrue(shownTexts(host.screen.requireView()).contains("Family hatchback, one owner"))
    }

    @Test
    fun aListingFavouritedThroughTheChatStoreOpensBookmarked() {
        val host = startApp(server, "09120000002")
        val first = openFromHome(host, 9001L)
        // A fresh listing opens unbookmarked, and the tap below bookmarks it.
        assertEquals(false, first.viewModel.adDetailsState.value!!.isBookmarked)
        first.binding!!.shareButton.performClick(); idle()
        host.navController.navigateUp(); idle()
        // Opening the listing again loads isBookmarked as true.
        val again = openFromHome(host, 9001L)
        assertEquals(true, again.viewModel.adDetailsState.value!!.isBookmarked)
        // The page shows it: the filled heart.
        assertEquals(R.drawable.ic_favorite_red, shadowOf(again.binding!!.shareButton.drawable).createdFromResId)
    }

    /** What the stand-in server keeps of reports, offers and the like. */
    /** Opens an outside link to the app: its handler starts the app again with the graph's deep-link intent. */
    private fun openLink(url: String): MainActivity {
        // Points the app at this test's server before the activity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("APP_URL", server.baseUrl()).commit()
        // Starts the app with a view intent for the link. Its handler starts the app again.
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup()
        idle()
        // Takes the first started activity aimed at MainActivity. first() throws if none was
        // started.
        val opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .first { it.component?.className == MainActivity::class.java.name }
        // Builds that second activity from the handler's intent and idles it.
        return Robolectric.buildActivity(MainActivity::class.java, opened).setup().get().also { idle() }
    }

    /**
     * Reads the server's private store, and from it the private inbox list, by reflection.
     */
    private fun inbox(): List<*> = ApiServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(server)
        .let { st -> st.javaClass.getDeclaredField("inbox").apply { isAccessible = true }.get(st) as List<*> }

    /**
     * Collects EditTexts depth-first in child order. Any other view that is not a group gives an
     * empty list.
     */
    private fun edits(v: View): List<EditText> = if (v is EditText) listOf(v) else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } } ?: emptyList()

    /**
     * Lists the given fragments first, then every descendant of each, at any depth.
     */
    private fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }

    /**
     * Twenty rounds of running the main looper with a 50 ms sleep after each (about 1 s), so work
     * finished on background threads can post back and run.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
}

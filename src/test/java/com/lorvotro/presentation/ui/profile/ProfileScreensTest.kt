package com.lorvotro.presentation.ui.profile

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.screen
import com.lorvotro.presentation.nav.shownTexts
import com.lorvotro.presentation.nav.startApp
import com.lorvotro.presentation.nav.tap
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** A signed-in user's own pages from My account: the profile's edit form saves the name; my payments and secure purchases list the server's orders. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    private val server = ApiServer.start(0)

    @After
    fun stop() = server.stop()

    private fun myAccount() = startApp(server, "09120000001").also {
        it.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentProfile
        idle()
    }

    private fun serverGet(path: String): String {
        val ticket = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("X_TICKET", null)
        return (URL(server.baseUrl() + path).openConnection() as HttpURLConnection).apply { setRequestProperty("x-ticket", ticket) }
            .inputStream.reader().readText()
    }

    @Test
    fun editedNameIsSavedAndShownOnMyAccount() {
        val host = myAccount()
        tap(host.screen.requireView(), "My profile")
        // The own profile shows the owner's edit control, which opens the edit form.
        assertTrue(shownTexts(host.screen.requireView()).contains("Edit"))
        tap(host.screen.requireView(), "Edit")
        // The form fills itself from the server's profile first.
        idle()
        idle()
        val form = host.screen.requireView()
        assertEquals(listOf("Sam Seller", "sam@example.com", "09120000001"), shownTexts(form).take(3))
        form.findViewById<EditTextComponent>(R.id.editProfileName)!!.setText("Sam Renamed")
        form.findViewById<View>(R.id.editProfileDone)!!.performClick()
        idle()
        assertTrue(serverGet("user/profile").contains("\"nickname\":\"Sam Renamed\""))
        // Saved, the form closes onto the profile page, which shows the new name.
        assertTrue(shownTexts(host.screen.requireView()).contains("Sam Renamed"))
        host.navController.popBackStack(R.id.myAccountFragment, false)
        idle()
        assertTrue(shownTexts(host.screen.requireView()).contains("Sam Renamed"))
    }

    /** My profile's back and share show their icons: share offers the profile's page, back returns to My account. */
    @Test
    fun myProfileSharesItsPageAndGoesBack() {
        val host = myAccount()
        tap(host.screen.requireView(), "My profile")
        val back = host.screen.requireView().findViewById<ImageView>(R.id.profileDetailsBack)!!
        val share = host.screen.requireView().findViewById<ImageView>(R.id.profileDetailsShare)!!
        assertTrue(back.isShown && back.drawable != null && share.isShown && share.drawable != null)
        share.performClick()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.matches(Regex("https://www.marketplace.example/users/u\\d+")))
        back.performClick()
        idle()
        assertEquals(R.id.myAccountFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun myPaymentsListTheServersOrders() {
        val host = myAccount()
        // An order the server keeps for this user (a wallet charge, left unpaid here).
        serverGet("payment/charge-wallet?amount=50000")
        tap(host.screen.requireView(), "My payments")
        assertTrue(shownTexts(host.screen.requireView()).containsAll(listOf("Wallet charge", "50,000 Toman")))
    }

    @Test
    fun securePurchasesOpenTheServersPageOfTheUsersPurchases() {
        val host = myAccount()
        serverGet("payment/charge-wallet?amount=50000")
        tap(host.screen.requireView(), "Secure purchases")
        tap(host.screen.requireView(), "My purchases")
        // The web page, asked for with the user's ticket, lists the user's order.
        val url = shadowOf(host.screen.requireView().findViewById<WebView>(R.id.webView)!!).lastLoadedUrl
        assertTrue(URL(url).readText().contains("Wallet charge"))
    }

    /** Secure purchases shows both its rows below its toolbar. */
    @Test
    fun securePurchasesRowsShowBelowTheToolbar() {
        val host = myAccount()
        tap(host.screen.requireView(), "Secure purchases")
        val view = host.screen.requireView()
        fun top(id: Int) = IntArray(2).also { view.findViewById<View>(id)!!.getLocationOnScreen(it) }[1]
        val toolbarBottom = top(R.id.toolbar_container) + view.findViewById<View>(R.id.toolbar_container)!!.height
        assertTrue(top(R.id.dranoLinBuyerOrdersLayout) >= toolbarBottom && top(R.id.dranoLinSellerOrdersLayout) > toolbarBottom)
    }
}

/*
 * Runs the paid-features screen end to end in MainActivity against a local ApiServer, using shared
 * helpers to start the app, idle the loopers and read the texts on screen. Each test starts its
 * own server and stops it at the end. openByLink replays the deep-link hand-off: a first activity
 * receives the link and starts a second one carrying navigation extras, and the nav host is found
 * by searching all nested fragments. Rows are found by their visible text and clicked through
 * their nearest clickable ancestor.
 */
package com.lorvotro.presentation.ui.bradavel.fragment.main.view

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.zaldefen.PackageInfoBottomSheetDialog
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.loggedEvents
import com.lorvotro.presentation.nav.open
import com.lorvotro.presentation.nav.screen
import com.lorvotro.presentation.nav.shownTexts
import com.lorvotro.presentation.nav.startApp
import com.lorvotro.presentation.ui.form.fragment.view.FormFragment
import com.lorvotro.presentation.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** The paid-features page from its link: the server's features, a pick that prices the pay button, and checkout. */
@RunWith(RobolectricTestRunner::class)
class BradaVelScreenTest {

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly;
     * returns null when no view matches.
     */
    private fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** Opens the page by its link, as a notification or web link does; answers the tabs' host. */
    private fun openByLink(server: ApiServer): NavHostFragment {
        startApp(server, "09120000001")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.marketplace.example/session/paid-features"))
        Robolectric.buildActivity(MainActivity::class.java, link).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains started activities until one carries the navigation deep-link extra; first throws
        // if none does.
        val next = generateSequence { app.nextStartedActivity }.first { it.hasExtra("android-support-nav:controller:deepLinkIds") }
        val activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        // Fragments are gathered recursively through the child managers, and single requires
        // exactly one host with that id.
        fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments).filterIsInstance<NavHostFragment>().single { it.id == R.id.navHostContainer }
    }

    /**
     * Lays out the whole window at 1080 by 6000 so every row, including rows far down the page, is
     * measured and its text can be read.
     */
    private fun layOut(root: View) = root.rootView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 6000) }

    /** Picks a feature without options by its row. */
    private fun pick(root: View, title: String) {
        var row = find(root, title)!!
        // Climbs from the label to its first clickable ancestor; if none is clickable, the cast
        // fails once the parent is no longer a View.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
    }

    @Test
    fun aPickedFeatureGoesToCheckout() {
        val server = ApiServer.start(0)
        val host = openByLink(server)
        val root = host.screen.requireView()
        layOut(root)
        assertTrue(shownTexts(root).containsAll(listOf("Bump to top", "Highlight", "Home page spot")))
        val pay = root.findViewById<TextView>(R.id.payButton)!!
        // The pay button starts disabled until a feature is picked.
        assertEquals(false, pay.isEnabled)
        pick(root, "Highlight")
        assertEquals(true, pay.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // past the button's debounce
        pay.performClick()
        idle()
        // Checkout is the payment destination, and its screen is expected to list the picked
        // feature.
        assertEquals(R.id.payment, host.navController.currentDestination!!.id)
        layOut(host.screen.requireView())
        assertTrue(shownTexts(host.screen.requireView()).contains("Highlight"))
        server.stop()
    }

    @Test
    fun aFeatureFromBoughtUsesIsAppliedAndTheServersMessageShowsUntilClosed() {
        val server = ApiServer.start(0)
        server.grantFeatureUses("09120000001", 2, 1) // a bought package: one use of Highlight
        val host = openByLink(server)
        val root = host.screen.requireView()
        layOut(root)
        pick(root, "Highlight")
        val pay = root.findViewById<TextView>(R.id.payButton)!!
        // With bought uses available, the button reads Submit rather than leading to payment.
        assertEquals("Submit", pay.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // past the button's debounce
        pay.performClick()
        idle()
        assertEquals(R.id.packageInfoBottomSheetDialog, host.navController.currentDestination!!.id)
        // The sheet is the host's last child fragment, and the message it shows is the one the
        // server sent.
        val sheet = (host.childFragmentManager.fragments.last() as PackageInfoBottomSheetDialog).requireView()
        assertTrue(shownTexts(sheet).contains("Highlight applied from your bought uses."))
        sheet.findViewById<View>(R.id.packageInfoButton)!!.performClick()
        idle()
        // Tapping the sheet's button dismisses it, leaving no such dialog among the host's
        // children.
        assertTrue(host.childFragmentManager.fragments.none { it is PackageInfoBottomSheetDialog })
        server.stop()
    }

    @Test
    fun theFormOpenedFromPaidFeaturesSendsItsSubmitEventAndPosts() {
        val server = ApiServer.start(0)
        val host = startApp(server, "09120000001")
        host.open(R.id.bradaVelMainFragment)
        // Navigates straight to the form through the action, passing the form URL on the test
        // server, an empty second argument and the name of the event to log.
        host.navController.navigate(ActionBradaVelFragmentToFormFragment(server.baseUrl() + "forms/leasing", "", "leasing_form_submit"))
        idle()
        val form = host.screen as FormFragment
        // Taken before the click and checked after it, so the list must collect events as they are
        // sent through the form's analytics.
        val logged = loggedEvents(form.analytics!!)
        form.requireView().findViewById<View>(R.id.tertiary)!!.performClick()
        idle()
        assertEquals(listOf("leasing_form_submit"), logged)
        // The server's store and its inbox are private, so reflection reads them; the inbox must
        // hold exactly one entry, and its text names the leasing form.
        val store = ApiServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(server)
        val inbox = store.javaClass.getDeclaredField("inbox").apply { isAccessible = true }.get(store) as List<*>
        assertTrue(inbox.single().toString().contains(""""kind":"form:leasing""""))
        // Posted, the form closes onto the page that opened it.
        assertEquals(R.id.bradaVelMainFragment, host.navController.currentDestination!!.id)
        server.stop()
    }
}

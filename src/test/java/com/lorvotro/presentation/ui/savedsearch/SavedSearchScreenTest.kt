/*
 * Runs the whole app against a local stub API server and reaches the saved-searches screen through
 * a deep-link intent. Searches are saved from the results screen. The server's own saved-search
 * list, read over HTTP with the app's ticket, confirms each save and delete apart from the UI.
 * Screens are found by walking the fragment tree down to the navigation host, and analytics events
 * are captured to check what a cancelled delete reports.
 */
package com.lorvotro.presentation.ui.savedsearch

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.lorvotro.presentation.R
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.loggedEvents
import com.lorvotro.presentation.nav.screen
import com.lorvotro.presentation.nav.startApp
import com.lorvotro.presentation.nav.tap
import com.lorvotro.presentation.ui.main.MainActivity
import com.lorvotro.presentation.ui.savedsearch.fragment.view.SavedSearchFragment
import com.lorvotro.presentation.ui.serp.fragment.view.SerpFragment
import com.lorvotro.domain.entity.AdObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiServer

/** Searches saved from the results are listed by the app's saved-searches link, and one is deleted there (a cancel keeps it). */
@RunWith(RobolectricTestRunner::class)
class SavedSearchScreenTest {
    /**
     * Each test instance gets a new server, and stop() shuts it down after the test.
     */
    private val server = ApiServer.start(0)

    @After
    fun stop() = server.stop()

    /**
     * Asks the stub server directly for the user's saved searches, sending the ticket value the
     * app keeps in default shared preferences, or an empty one when it is unset.
     */
    private fun savedCount(): Int = (java.net.URL(server.baseUrl() + "user/saved-search").openConnection() as java.net.HttpURLConnection).run {
        setRequestProperty("x-ticket", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("X_TICKET", ""))
        // Counts distinct searchTerm values made of word characters, so a term listed twice counts
        // once: searchTerm=sedan, searchTerm=scooter, searchTerm=sedan gives 2.
        Regex("searchTerm=(\\w+)").findAll(inputStream.reader().readText()).map { it.groupValues[1] }.toSet().size
    }

    /**
     * Depth-first: each fragment is followed by every fragment nested under it through its child
     * manager.
     */
    private fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }

    /**
     * single() fails unless exactly one navigation host has the main container id.
     */
    private fun screenOf(activity: MainActivity) = all(activity.supportFragmentManager.fragments)
        .filterIsInstance<NavHostFragment>().single { it.id == R.id.navHostContainer }.screen

    /** The app's saved-searches link opens the screen through the navigation deep link it hands to the activity. */
    private fun openSavedSearches(): Pair<MainActivity, Fragment> {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.marketplace.example/session/mySavedSearches"))
        // This first activity is not used further. It handles the link by starting another
        // activity, whose intent is read back below.
        Robolectric.buildActivity(MainActivity::class.java, link).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Pulls started intents in order until one carries the Navigation library's deep-link ids
        // extra; first() throws if none does.
        val next = generateSequence { app.nextStartedActivity }.first { it.hasExtra("android-support-nav:controller:deepLinkIds") }
        val activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        // idle() runs only what is already queued on the main looper. The pause lets work done off
        // it post its results, which the second idle() then runs.
        Thread.sleep(600)
        idle()
        return activity to screenOf(activity)
    }

    @Test
    fun theToolbarBackLeavesTheSavedSearches() {
        startApp(server, "09120000001")
        val (activity, screen) = openSavedSearches()
        screen.requireView().findViewById<View>(R.id.toolbarBackButton)!!.performClick()
        idle()
        assertTrue(screenOf(activity) !is SavedSearchFragment)
    }

    @Test
    fun savedSearchesLinkListsThemAndDeletesOne() {
        val host = startApp(server, "09120000001")
        val root = host.requireActivity().window.decorView
        // Two different terms, so the server should end with two saved searches.
        for (query in listOf("sedan", "scooter")) {
            host.screen.requireView().findViewById<EditText>(R.id.searchedEditText)!!.run {
                setText(query)
                onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            }
            idle()
            Thread.sleep(600)
            idle()
            // Taps the text of the save-search confirmation to save the current results' search.
            tap(root, host.getString(R.string.save_search_confirm_title))
            Thread.sleep(300)
            idle()
            // Back to the previous screen, so the next query starts from the same search field.
            host.navController.popBackStack()
            idle()
        }
        assertEquals(2, savedCount())
        val (activity, screen) = openSavedSearches()
        assertTrue(screen is SavedSearchFragment)
        // findViewById returns the first match, which is the first row here: its text is the
        // quoted term and its bottom line is empty.
        assertEquals(listOf("\"sedan\"", ""), listOf(R.id.progressMiniText, R.id.bottomLine).map { screen.requireView().findViewById<android.widget.TextView>(it)!!.text.toString() })
        // Events logged from here on land in logged, so the assert below sees only the delete
        // dialog's events.
        val logged = loggedEvents((screen as SavedSearchFragment).analytics)
        // Cancelling the delete question keeps the search and reports the dialog's view and its cancel.
        screen.requireView().findViewById<View>(R.id.arrowRight)!!.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(listOf("fav_save_search_delete_modal_view", "fav_save_search_delete_modal_click"), logged)
        // The server still lists both searches after the cancel.
        assertEquals(2, savedCount())
        screen.requireView().findViewById<View>(R.id.arrowRight)!!.performClick()
        idle()
        val confirm = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Delete", confirm.text.toString())
        confirm.performClick()
        Thread.sleep(300)
        idle()
        // Confirming deletes on the server, leaving one search.
        assertEquals(1, savedCount())
        // The remaining search's row opens its results.
        tap(screen.requireView(), "\"scooter\"")
        Thread.sleep(600)
        idle()
        val results = screenOf(activity) as SerpFragment
        assertEquals(listOf("Light scooter 125cc"), results.viewModel.serpItems.value.orEmpty().filterIsInstance<AdObject>().map { it.title })
    }

    @Test
    fun aSearchTextWithAnAmpersandIsSavedWhole() {
        val host = startApp(server, "09120000001")
        host.screen.requireView().findViewById<EditText>(R.id.searchedEditText)!!.run {
            // The ampersand and spaces must survive the save, and the saved row must show the
            // whole text, quoted.
            setText("rock & roll")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        idle()
        Thread.sleep(600)
        idle()
        tap(host.requireActivity().window.decorView, host.getString(R.string.save_search_confirm_title))
        Thread.sleep(300)
        idle()
        val (_, screen) = openSavedSearches()
        assertEquals("\"rock & roll\"", screen.requireView().findViewById<android.widget.TextView>(R.id.progressMiniText)!!.text.toString())
    }
}

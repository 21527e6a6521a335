/*
 * Checks under Robolectric that the app starts as the manifest wires it. The application is the
 * app's own class and Firebase is initialised. The injected main activity shows a five-item bottom
 * navigation and a listing served by a local ApiServer. A second test runs the Application's
 * onCreate again to check that stored static-data versions are not lowered by the bundled ones.
 * Each test gets its own server on a free port, and the server is stopped after the test.
 */
package com.lorvotro.mobile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.preference.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.lorvotro.presentation.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** The app's start: the manifest's Application builds the graph, MainActivity opens the home tab from the server. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Port 0 lets the server take any free port, so the address must come from baseUrl() rather
     * than a fixed value.
     */
    private val server = ApiServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun mainActivityShowsBottomNavigationAndHomeListings() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is Lorvotro)
        assertEquals("<GOOGLE_APP_ID>", FirebaseApp.getInstance().options.applicationId)   // initialised from the values resources
        // Stored before buildActivity so the setting is already there when the activity starts;
        // commit() returns only after the write is done.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("APP_URL", server.baseUrl()).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(activity.homeFactory)   // the graph injected the activity
        // Idling the looper alone does not wait for work on other threads, so draining and
        // sleeping alternate 20 times, about 20 × 50 ms = 1 s in all, before the views are read.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val root = activity.window.decorView
        assertEquals(5, find(root, BottomNavigationView::class.java).single().menu.size())
        assertTrue(texts(root).contains("Family hatchback, one owner"))
    }

    @Test
    fun storedStaticDataVersionsOnlyMoveForward() {
        val app = RuntimeEnvironment.getApplication() as Lorvotro
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        prefs.edit().putLong("STATIC_DATA_CATEGORIES_VERSION", 5).remove("STATIC_DATA_LOCATION_VERSION").commit()
        // Expected result: the stored 5 is not replaced by the bundled 0, and the removed location
        // key is not written back, so reading it gives the -1 default.
        app.onCreate()   // the bundled versions are all 0
        assertEquals(5, prefs.getLong("STATIC_DATA_CATEGORIES_VERSION", -1))
        assertEquals(-1, prefs.getLong("STATIC_DATA_LOCATION_VERSION", -1))
    }

    /**
     * Walks the tree depth first, a view before its children, and collects every view of the given
     * type; a view that is not a ViewGroup ends the recursion there.
     */
    private fun <T> find(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), type) } } ?: emptyList())

    /**
     * Takes the text of every TextView in the tree whether or not it is shown, so the listing
     * check does not depend on scroll position.
     */
    private fun texts(view: View) = find(view, TextView::class.java).map { it.text.toString() }
}

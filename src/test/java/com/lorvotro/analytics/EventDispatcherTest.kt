/*
 * Checks how analytics events reach trackers, with Robolectric supplying the Android context. A
 * recording fake tracker and an event descriptor that answers differently for each tracker drive
 * EventDispatcher. AnalyticsModule is then built from real tracker instances, once before and once
 * after two stored toggles are switched on, to see which trackers end up in its providers list and
 * in what order.
 */
package com.lorvotro.analytics

import analytics.BiAnalyticsTracker
import analytics2.FirebaseAnalyticsTracker
import analytics4.RudderAnalyticsTracker
import analyticsconfig.AnalyticsConfigBuilder
import app.analytics2.AnalyticsRequestBuilder
import com.lorvotro.analytics.base.AnalyticsModule
import com.lorvotro.analytics.base.AnalyticsParams
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.analytics.base.ExtendedEventDescriptor
import com.lorvotro.analytics.base.ListingPriceInfo
import com.lorvotro.bi.BiAnalytics
import com.lorvotro.bi.BiDebugMode
import com.lorvotro.bi.entity.BiDatabaseModule
import com.lorvotro.bi.network.BiApiService
import com.lorvotro.bi.repository.BiEventRepositoryImp
import com.lorvotro.common.util.CommonUtilListener
import com.lorvotro.core.common.data.preferences.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** EventDispatcher: each tracker gets the user properties, then the event under its own name; a null or blank name skips it. */
@RunWith(RobolectricTestRunner::class)
class EventDispatcherTest {
    /**
     * Fake tracker that records each call as one string in call order, so the assertions check
     * both what was sent and the order it arrived in. The label chooses what the event descriptor
     * returns for this tracker.
     */
    private class Tracker(val label: String) : AnalyticsTracker {
        val calls = mutableListOf<String>()
        /**
         * Both getters throw, so these tests can only pass if the dispatch path never calls them.
         */
        override fun getKeys(): ListingPriceInfo = throw UnsupportedOperationException()
        override fun getSession(): AnalyticsParams = throw UnsupportedOperationException()
        override fun setUserProperty(name: String, value: String) { calls += "prop $name=$value" }
        override fun trackEvent(name: String, params: MutableMap<Any?, Any?>?) { calls += "event $name $params" }
    }

    private val event = object : ExtendedEventDescriptor {
        // Label "a" gets a real name, "b" gets null and "c" gets a single space, so the three
        // trackers cover the present, null and blank cases. The cast throws for any tracker that
        // is not a Tracker.
        override fun name(tracker: AnalyticsTracker) = mapOf("a" to "listing_view", "b" to null, "c" to " ")[(tracker as Tracker).label]
        override fun parameters(tracker: AnalyticsTracker): MutableMap<Any?, Any?> = mutableMapOf("by" to (tracker as Tracker).label)
        // linkedMapOf keeps insertion order, so the properties are expected as city first and then
        // user. The expected lists show the null value arriving as the text "null".
        override fun getExtraParameters(tracker: AnalyticsTracker): MutableMap<Any?, Any?> = linkedMapOf("city" to "tehran", "user" to null)
    }

    @Test
    fun everyTrackerGetsPropertiesThenItsOwnEventAndNullOrBlankNamesAreSkipped() {
        val a = Tracker("a"); val b = Tracker("b"); val c = Tracker("c")
        val dispatcher = EventDispatcher()
        listOf(a, b, c).forEach(dispatcher::addProvider)

        dispatcher.dispatch(event)

        // Only "a" gets an event line, and its map holds just parameters() ({by=a}). The extra
        // parameters reach the tracker only as user properties, never inside the event map.
        assertEquals(listOf("prop city=tehran", "prop user=null", "event listing_view {by=a}"), a.calls)
        assertEquals(listOf("prop city=tehran", "prop user=null"), b.calls)
        assertEquals(listOf("prop city=tehran", "prop user=null"), c.calls)
    }

    @Test
    fun analyticsModuleAddsMatomoAndBiTrackersOnlyWhenTheirStoredTogglesAreOn() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("analytics-module", 0)
        // AppPreferences over a private test file, with "{}" passed for its two string arguments.
        val store = AppPreferences(prefs, "{}", "{}")
        val ids = object : CommonUtilListener {
            override val id = "device-1"
            override val advertisementId: String? = null
        }
        val db = BiDatabaseModule.provideDatabase(app)
        // Retrofit's builder needs a base URL before it will build, and the BI repository needs a
        // service instance to be constructed.
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(BiApiService::class.java)
        val repository = BiEventRepositoryImp(api, db.sessionDao(), db.biDataDao(), db.biEventDao())
        val firebase = FirebaseAnalyticsTracker(app); val adtrace = AnalyticsRequestBuilder()
        val bi = BiAnalyticsTracker(BiAnalytics(ids, repository, BiDebugMode(repository, store)), store)
        val matomo = AnalyticsConfigBuilder(); val rudder = RudderAnalyticsTracker(store, ids)
        // A new module is built on each call, so every list reflects the toggles stored at the
        // moment of that call. Equality is checked against the same tracker instances passed in.
        fun trackers() = AnalyticsModule().provideAnalytics(store, firebase, adtrace, bi, matomo, rudder).eventProviders

        assertEquals(listOf(firebase, adtrace, rudder), trackers())
        // commit writes the values synchronously, so the next provideAnalytics call reads both
        // keys as true. The expected list then adds matomo and bi after the three base trackers.
        prefs.edit().putBoolean("KEY_MATOMO_TOGGLE", true).putBoolean("BI_SDK_TOGGLE", true).commit()
        assertEquals(listOf(firebase, adtrace, rudder, matomo, bi), trackers())
    }
}

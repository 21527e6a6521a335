/*
 * Drives event providers through a recording tracker and compares either the recorded calls or the
 * names and parameters each provider returns. Each tracker is built with one of two name tables,
 * AnalyticsEvents.DEFAULT or AnalyticsEventNames.primary. Which table a tracker holds decides
 * whether an event gets a name at all.
 */
package analytics.event

import analytics.AnalyticsEvents
import analytics2.AnalyticsEventNames
import app.analytics.events.SerpLocationEvent
import app.analytics2.AnalyticsRequestBuilder
import com.lorvotro.domain.entity.LocationObject
import android.net.Uri
import com.lorvotro.analytics.base.AnalyticsParams
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.analytics.base.ListingPriceInfo
import event.UserProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tracking.WrappedEventTracker

/** Session event names come from each tracker's name table; kinds no table names are skipped. */
@RunWith(RobolectricTestRunner::class)
class SessionEventNamesTest {
    /**
     * Answers both getKeys and getSession with its table, so the table must also be a
     * ListingPriceInfo or getKeys throws a ClassCastException. Every property and event is logged
     * as one string, in call order.
     */
    private class Tracker(private val table: AnalyticsParams) : AnalyticsTracker {
        val calls = mutableListOf<String>()
        override fun getKeys(): ListingPriceInfo = table as ListingPriceInfo
        override fun getSession(): AnalyticsParams = table
        override fun setUserProperty(name: String, value: String) { calls += "prop $name=$value" }
        override fun trackEvent(name: String, params: MutableMap<Any?, Any?>?) { calls += "event $name $params" }
    }

    @Test
    fun deepLinkUtmEventIsNamedOnlyByTheBiTableAndMissingUtmValuesAreNa() {
        val bi = Tracker(AnalyticsEvents.DEFAULT)
        val firebase = Tracker(AnalyticsEventNames.primary)
        val dispatcher = EventDispatcher()
        dispatcher.addProvider(bi); dispatcher.addProvider(firebase)

        // Only utm_source is set, so the expected BI event fills the other three utm keys with
        // n/a. The firebase tracker records nothing.
        dispatcher.dispatch(ParameterizedEventProvider(Uri.parse("lorvotro://home?utm_source=sms")))

        assertEquals(listOf("event Deep Link {utm_campaign=n/a, utm_medium=n/a, utm_source=sms, utm_term=n/a}"), bi.calls)
        assertEquals(emptyList<String>(), firebase.calls)
    }

    @Test
    fun indexedEventsFollowTheirSlotAndUnsentIndexesAreSkipped() {
        val firebase = Tracker(AnalyticsEventNames.primary)
        // On the primary table, index 0 names my_listing_bump, index 1 yields no parameters and
        // index 29 yields no name.
        assertEquals("my_listing_bump", IndexedEventProvider(0).name(firebase))
        assertNull(IndexedEventProvider(1).parameters(firebase))
        assertNull(IndexedEventProvider(29).name(firebase))
    }

    @Test
    fun mobileNumberGoesOutAsUserPropertyWithoutAnEvent() {
        val tracker = Tracker(AnalyticsEvents.DEFAULT)
        EventDispatcher().apply { addProvider(tracker) }.dispatch(UserProperty("09120000000"))
        assertEquals(listOf("prop MobileNumber=09120000000"), tracker.calls)
    }

    @Test
    fun phoneNumberEventCarriesTheNumberOnlyForTheAdTraceTracker() {
        // Kind 14 gives userPhoneNumber to an AnalyticsRequestBuilder but an empty map to a plain
        // tracker.
        assertEquals(mapOf("userPhoneNumber" to "0912"), EventProperty("0912", 14).parameters(AnalyticsRequestBuilder()))
        assertEquals(emptyMap<String, Any>(), EventProperty("0912", 14).parameters(Tracker(AnalyticsEvents.DEFAULT)))
    }

    @Test
    fun serpLocationEventGivesScreenFieldsOnlyToWrappedTrackersAndAlwaysSetsFilterProperties() {
        val event = SerpLocationEvent(LocationObject(null, emptyList(), district = null))
        // Delegates everything to a recording tracker but adds the WrappedEventTracker marker,
        // which is what earns the screen fields checked below.
        val wrapped = object : WrappedEventTracker, AnalyticsTracker by Tracker(AnalyticsEvents.DEFAULT) {}
        assertEquals(mapOf("screenType" to "serp", "region" to "n/a", "city" to "n/a", "neighborhood" to "n/a"), event.parameters(wrapped))
        assertEquals(emptyMap<String, Any>(), event.parameters(Tracker(AnalyticsEvents.DEFAULT)))
        assertEquals("Filter Region", event.name(Tracker(AnalyticsEvents.DEFAULT)))
        assertEquals("n/a", event.getExtraParameters(wrapped)["lastFilterCity"])
    }
}

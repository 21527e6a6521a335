package com.lorvotro.analytics

import com.lorvotro.analytics.base.AnalyticsParams
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.analytics.base.ExtendedEventDescriptor
import com.lorvotro.analytics.base.ListingPriceInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** EventDispatcher: each tracker gets the user properties, then the event under its own name; a null or blank name skips it. */
@RunWith(RobolectricTestRunner::class)
class EventDispatcherTest {
    private class Tracker(val label: String) : AnalyticsTracker {
        val calls = mutableListOf<String>()
        override fun getKeys(): ListingPriceInfo = throw UnsupportedOperationException()
        override fun getSession(): AnalyticsParams = throw UnsupportedOperationException()
        override fun setUserProperty(name: String, value: String) { calls += "prop $name=$value" }
        override fun trackEvent(name: String, params: MutableMap<Any?, Any?>?) { calls += "event $name $params" }
    }

    private val event = object : ExtendedEventDescriptor {
        override fun name(tracker: AnalyticsTracker) = mapOf("a" to "listing_view", "b" to null, "c" to " ")[(tracker as Tracker).label]
        override fun parameters(tracker: AnalyticsTracker): MutableMap<Any?, Any?> = mutableMapOf("by" to (tracker as Tracker).label)
        override fun getExtraParameters(tracker: AnalyticsTracker): MutableMap<Any?, Any?> = linkedMapOf("city" to "tehran", "user" to null)
    }

    @Test
    fun everyTrackerGetsPropertiesThenItsOwnEventAndNullOrBlankNamesAreSkipped() {
        val a = Tracker("a"); val b = Tracker("b"); val c = Tracker("c")
        val dispatcher = EventDispatcher()
        listOf(a, b, c).forEach(dispatcher::addProvider)

        dispatcher.dispatch(event)

        assertEquals(listOf("prop city=tehran", "prop user=null", "event listing_view {by=a}"), a.calls)
        assertEquals(listOf("prop city=tehran", "prop user=null"), b.calls)
        assertEquals(listOf("prop city=tehran", "prop user=null"), c.calls)
    }
}

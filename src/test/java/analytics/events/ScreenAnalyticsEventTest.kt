/*
 * Checks ScreenAnalyticsEvent against two trackers, a plain one and one that also carries the
 * WrappedEventTracker marker. Both use an ad with id 7 and two attributes.
 */
package analytics.events

import com.lorvotro.analytics.base.AnalyticsParams
import com.lorvotro.analytics.base.ListingPriceInfo
import com.lorvotro.domain.entity.addetails.AdDetailsAttributeObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tracking.WrappedEventTracker

/** The ad-model event: a wrapped-event tracker gets the ad's fields and only the listed attribute; others get an empty map. */
@RunWith(RobolectricTestRunner::class)
class ScreenAnalyticsEventTest {
    private open class Tracker : com.lorvotro.analytics.base.AnalyticsTracker {
        /**
         * getKeys throws, so the test fails if the event reads listing keys. getSession is a
         * dynamic proxy that answers every call with null, so no table entry names anything.
         */
        override fun getKeys(): ListingPriceInfo = throw UnsupportedOperationException()
        override fun getSession(): AnalyticsParams = java.lang.reflect.Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(AnalyticsParams::class.java)) { _, _, _ -> null } as AnalyticsParams
        override fun setUserProperty(name: String, value: String) {}
        override fun trackEvent(name: String, params: MutableMap<Any?, Any?>?) {}
    }

    /**
     * The model attribute has the value X5 and the color attribute has a null value. The test
     * expects only model among the parameters.
     */
    private val details = AdDetailsObject(7).copy(attributes = listOf(
        AdDetailsAttributeObject(1, "Model", "X5", "model", null, null, null),
        AdDetailsAttributeObject(2, "Color", null, "color", null, null, null)))

    @Test
    fun wrappedTrackerGetsListedAttributeOnlyAndOthersGetNothing() {
        val event = ScreenAnalyticsEvent(details)
        // The !! makes a null parameter map fail the test at once. ListingId is expected as the
        // text 7.
        val params = event.parameters(object : Tracker(), WrappedEventTracker {})!!
        assertEquals("7", params["ListingId"])
        assertEquals("X5", params["model"])
        assertEquals(false, params.containsKey("color"))
        assertEquals(emptyMap<String, Any>(), event.parameters(Tracker()))
        // no name table names the event, so the dispatcher skips it
        assertNull(event.name(Tracker()))
    }
}

package analyticsconfig

import app.analytics2.EmptyAnalyticsFields
import com.lorvotro.analytics.base.AnalyticsParams
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.ListingPriceInfo
import sink.AnalyticsEventSink

/**
 * The Matomo tracker: the graph builds it with no arguments and then assigns its event sink;
 * every event goes to that sink under its name with its parameters. User properties are not sent.
 */
class AnalyticsConfigBuilder : AnalyticsTracker {
    @JvmField
    var eventSink: AnalyticsEventSink? = null

    override fun getKeys(): ListingPriceInfo = EmptyAnalyticsFields.INSTANCE

    override fun getSession(): AnalyticsParams = EmptyAnalyticsFields.INSTANCE

    override fun setUserProperty(name: String, value: String) = Unit

    override fun trackEvent(name: String, params: Map<*, *>?) {
        eventSink?.trackEvent(name, params)
    }
}

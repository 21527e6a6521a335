package app.analytics2

import com.lorvotro.analytics.base.AnalyticsParams
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.ListingPriceInfo
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import javax.inject.Inject

/**
 * The AdTrace tracker: its name table gives each event its AdTrace token, and every parameter goes
 * along as a callback parameter. User properties are not sent.
 */
class AnalyticsRequestBuilder @Inject constructor() : AnalyticsTracker {
    override fun getKeys(): ListingPriceInfo = EmptyAnalyticsFields.INSTANCE

    override fun getSession(): AnalyticsParams = EmptyAnalyticsFields.INSTANCE

    override fun setUserProperty(name: String, value: String) = Unit

    override fun trackEvent(name: String, params: Map<*, *>?) {
        val event = AdTraceEvent(name)
        params?.forEach { (key, value) -> event.addCallbackParameter(key.toString(), value.toString()) }
        AdTrace.trackEvent(event)
    }
}

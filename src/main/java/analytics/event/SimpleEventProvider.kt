package analytics.event

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * The my-listing delete event (sent for a delete among the edit actions); no parameters are ever sent.
 */
class SimpleEventProvider : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String? = provider.getSession().myListingDetailDelete()

    override fun parameters(provider: AnalyticsTracker): Map<String, Any> = emptyMap()
}

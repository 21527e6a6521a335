package analytics.event

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * Event name comes from the tracker's session, and no parameters are ever sent.
 */
class SimpleEventProvider : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String = provider.getSession().simpleEvent()

    override fun parameters(provider: AnalyticsTracker): Map<String, Any> = emptyMap()
}

package events

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * The share button of a shop page was tapped; it carries no parameters.
 */
class ShareShopEvent : EventDescriptor {
    override fun name(tracker: AnalyticsTracker): String? = tracker.session.shopShare()

    override fun parameters(tracker: AnalyticsTracker): Map<String, Any> = emptyMap()
}

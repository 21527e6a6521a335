package actions

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * The bump button of an ad's leads-and-views statistics: a bump of the user's listing, the tables'
 * myListingBump event. No parameters.
 */
class LeadsAndViewsBumpAction : EventDescriptor {
    override fun name(tracker: AnalyticsTracker): String? = tracker.session.myListingBump()

    override fun parameters(analyticsTracker: AnalyticsTracker): Map<String, Any?> = emptyMap()
}

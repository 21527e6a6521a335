package actions

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * The all-bumps button of an ad's statistics. No event-name table names it, so it takes the slot
 * no table names (thirdUntrackedEvent), as the other unnamed events do. No parameters.
 */
class AllBumpsAction : EventDescriptor {
    override fun name(tracker: AnalyticsTracker): String? = tracker.session.thirdUntrackedEvent()

    override fun parameters(analyticsTracker: AnalyticsTracker): Map<String, Any?> = emptyMap()
}

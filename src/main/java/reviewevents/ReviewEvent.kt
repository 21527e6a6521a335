package reviewevents

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * A review event by index: 0 and 1 a seller's NPS score (commented-with-favourites and
 * normal listings), 5 leaving the saved searches. No table names them: each takes the untracked slot, as
 * MyAdsEvent's unnamed indices do. None carries parameters.
 */
class ReviewEvent(private val index: Int) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String? = provider.getSession().thirdUntrackedEvent()

    override fun parameters(provider: AnalyticsTracker): Map<String, Any>? = emptyMap()
}

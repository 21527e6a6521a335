package reviewevents

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * A review event by index: 0 and 1 a seller's NPS score (commented-with-favourites and
 * normal listings), 5 leaving the saved searches (the event the saved searches' back press sends). The NPS indices
 * take the untracked slot, as MyAdsEvent's unnamed indices do. None carries parameters.
 */
class ReviewEvent(private val index: Int) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String? =
        when (index) {
            5 -> provider.getSession().favSaveSearchBackClick()
            else -> provider.getSession().thirdUntrackedEvent()
        }

    override fun parameters(provider: AnalyticsTracker): Map<String, Any>? = emptyMap()
}

package buyerevents

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * A buyer event by index: 24 and 25 a buyer's NPS score (commented-with-favourites and
 * normal listings). No table names them: each takes the untracked slot, as MyAdsEvent's unnamed indices do. None
 * carries parameters.
 */
class BuyerEvent(private val index: Int) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String? = provider.getSession().thirdUntrackedEvent()

    override fun parameters(provider: AnalyticsTracker): Map<String, Any>? = emptyMap()
}

package tracking

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * Events of the my-ad info page, by kind: 6 is sent when the page
 * (with its share button) is first shown. Any other kind takes the slot no table names.
 */
class MyAdsInfoTracker(private val kind: Int) : EventDescriptor {
    override fun name(tracker: AnalyticsTracker): String? = with(tracker.getSession()) {
        when (kind) {
            6 -> accountMyAdsShareButtonView()
            else -> thirdUntrackedEvent()
        }
    }

    override fun parameters(tracker: AnalyticsTracker): Map<String, Any>? = emptyMap()
}

package tracking

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * A home-screen tap chosen by kind: 21 the location chip, 22 an item
 * that opens a deep link. No code sends any other kind; those take the slot no table names.
 */
class ActionEvent(private val kind: Int) : EventDescriptor {
    override fun name(tracker: AnalyticsTracker): String? = with(tracker.session) {
        when (kind) {
            21 -> location()
            22 -> promotionBannerClick()
            else -> thirdUntrackedEvent()
        }
    }

    override fun parameters(tracker: AnalyticsTracker): Map<String, Any> = emptyMap()
}

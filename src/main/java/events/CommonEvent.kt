package events

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * An action shared by several screens, told apart by its kind (29 archive a chat).
 */
open class CommonEvent(private val kind: Int) : EventDescriptor {

    override fun name(tracker: AnalyticsTracker): String = "common"

    override fun parameters(analyticsTracker: AnalyticsTracker): Map<String, String> =
        mapOf("action" to kind.toString())
}

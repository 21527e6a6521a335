package event

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.ExtendedEventDescriptor

/**
 * Hands every tracker the user's mobile number as a user property; it logs no event of its own
 * (a null name makes the dispatcher skip the event).
 */
class UserProperty(private val mobileNumber: String) : ExtendedEventDescriptor {
    override fun name(tracker: AnalyticsTracker): String? = null

    override fun parameters(tracker: AnalyticsTracker): Map<String, Any> = emptyMap()

    override fun getExtraParameters(tracker: AnalyticsTracker): Map<String, Any> =
        mapOf("MobileNumber" to mobileNumber)
}

package ae

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * The result of an account request, [success] or not; [kind] selects the request. Kind 0 is the
 * drawer's logout: a successful one is the tables' logoutSuccess event, a failed one has no name
 * in any table, so it is not tracked. No parameters.
 */
class ResponseState(
    private val success: Boolean,
    private val kind: Int
) : EventDescriptor {

    override fun name(tracker: AnalyticsTracker): String? =
        when (kind) {
            0 -> if (success) tracker.session.logoutSuccess() else null
            else -> null
        }

    override fun parameters(analyticsTracker: AnalyticsTracker): Map<String, Any?> = emptyMap()
}

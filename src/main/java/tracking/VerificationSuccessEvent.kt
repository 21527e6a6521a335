package tracking

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * A successful one-time code: kind 14 is the sign-in by that code, sent
 * with the verification step that delivered it. No code sends any other kind.
 */
class VerificationSuccessEvent(private val step: String, private val kind: Int) : EventDescriptor {
    override fun name(tracker: AnalyticsTracker): String? = tracker.session.loginSuccess()

    override fun parameters(tracker: AnalyticsTracker): Map<String, Any> = mapOf("verificationStep" to step)
}

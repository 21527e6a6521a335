package events

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * The sign-in screen was left without signing in. Kind 3 (the only one sent) is its back event; any
 * other kind takes the slot no table names. No parameters.
 */
class RegisterCancelledEvent(private val kind: Int) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String? =
        if (kind == 3) provider.getSession().loginBack()
        else provider.getSession().thirdUntrackedEvent()

    override fun parameters(provider: AnalyticsTracker): Map<String, Any>? = emptyMap()
}

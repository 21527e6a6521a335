package events

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * The sign-in screen was opened. Kind 2 (the only one sent) is its open event; any other kind takes
 * the slot no table names. No parameters.
 */
class RegisterShownEvent(private val kind: Int) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String? =
        if (kind == 2) provider.getSession().loginOpen()
        else provider.getSession().thirdUntrackedEvent()

    override fun parameters(provider: AnalyticsTracker): Map<String, Any>? = emptyMap()
}

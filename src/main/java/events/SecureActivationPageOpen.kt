package events

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * Opening of the secure-purchase activation sheet. Kind 28 (the only one sent) is the activation
 * popup's open event; any other kind takes the slot no table names. No parameters.
 */
class SecureActivationPageOpen(private val kind: Int) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String? =
        if (kind == 28) provider.getSession().dranoLinActivationPopupOpen()
        else provider.getSession().thirdUntrackedEvent()

    override fun parameters(provider: AnalyticsTracker): Map<String, Any>? = emptyMap()
}

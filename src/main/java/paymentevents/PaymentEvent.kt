package paymentevents

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * A payment event by index: 16 an online-package payment that succeeded, 18 one that
 * failed (the order detail dialog's close). Any other index takes the slot no table names, as in MyAdsEvent.
 * None carries parameters.
 */
class PaymentEvent(private val index: Int) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String? =
        when (index) {
            16 -> provider.getSession().successPayment()
            18 -> provider.getSession().failPayment()
            else -> provider.getSession().thirdUntrackedEvent()
        }

    override fun parameters(provider: AnalyticsTracker): Map<String, Any>? = emptyMap()
}

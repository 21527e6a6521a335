package paymentevents

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * A payment event by index, sent by the order detail dialog's close: 18 an online-package payment that failed (the
 * event the dialog's title tap sends for it); 16 (one that succeeded) and any other index take the slot no table
 * names, as in MyAdsEvent. None carries parameters.
 */
class PaymentEvent(private val index: Int) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String? =
        when (index) {
            18 -> provider.getSession().packageUsageFailedTryAgain()
            else -> provider.getSession().thirdUntrackedEvent()
        }

    override fun parameters(provider: AnalyticsTracker): Map<String, Any>? = emptyMap()
}

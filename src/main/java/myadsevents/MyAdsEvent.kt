package myadsevents

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * Events of the my-ad screens, by index: 7 is the share button of an own ad; 9 (the car
 * insurance verification submit) and any other index take the slot no table names, as in
 * IndexedEventProvider. None carries parameters.
 */
class MyAdsEvent(private val index: Int) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String? =
        when (index) {
            7 -> provider.getSession().accountMyAdsShareButtonClick()
            else -> provider.getSession().thirdUntrackedEvent()
        }

    override fun parameters(provider: AnalyticsTracker): Map<String, Any>? = emptyMap()
}

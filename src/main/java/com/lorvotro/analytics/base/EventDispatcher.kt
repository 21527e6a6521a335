package com.lorvotro.analytics.base

import android.util.Log
import javax.inject.Inject

open class EventDispatcher @Inject constructor() {

    val eventProviders = ArrayList<AnalyticsTracker>()

    /**
     * Providers are visited in insertion order, and each gets its user properties before its
     * event.
     */
    fun dispatch(event: EventDescriptor) {
        eventProviders.forEach {
            if (event is ExtendedEventDescriptor) {
                val props = event.getExtraParameters(it)
                props?.keys?.forEach { key ->
                    val value = props[key]
                    // A null property value is sent as the string "null".
                    it.setUserProperty(key.toString(), value.toString())
                }
            }
            val eventName = event.name(it)
            // A null name means this provider skips the event; a blank name is logged and also
            // skipped.
            if (eventName != null) {
                if (eventName.isNullOrBlank()) {
                    Log.d("SendEvent", "EventName is empty or blank")
                } else {
                    it.trackEvent(eventName, event.parameters(it))
                }
            }
        }
    }

    /** Several events of one action, each dispatched in turn (the contact-seller event and its listing's event). */
    fun dispatch(vararg events: EventDescriptor) = events.forEach { dispatch(it) }

    /** The same as [dispatch], under the name the info dialog's buttons call. */
    fun track(event: EventDescriptor) = dispatch(event)

    fun addProvider(provider: AnalyticsTracker) {
        eventProviders.add(provider)
    }

}

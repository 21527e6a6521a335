/*
 * Describes an analytics event with no parameters, whose name is the session's cancel-rating
 * format filled in with the prefix.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.events

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import java.io.Serializable
import java.util.Locale

class AdCancelRateClick(private val prefix: String) : EventDescriptor, Serializable {

    override fun name(provider: AnalyticsTracker): String? {
        // A null format gives a null name, and the English locale keeps the result independent of
        // device settings.
        return provider.getSession().cancelRatingFormat()?.format(Locale.ENGLISH, prefix)
    }

    override fun parameters(provider: AnalyticsTracker): Map<String, Any> {
        return emptyMap()
    }
}

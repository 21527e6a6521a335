/*
 * Forwards analytics calls to BiAnalytics: screen events set the current screen, and every other
 * event is logged with the stored user ID. User properties are dropped.
 */
package analytics

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.bi.BiAnalytics
import com.lorvotro.core.common.data.preferences.PreferencesStore
import javax.inject.Inject

class BiAnalyticsTracker @Inject constructor(
    private val biAnalytics: BiAnalytics,
    private val preferences: PreferencesStore
) : AnalyticsTracker {

    override fun getKeys() = AnalyticsEvents.ALTERNATE

    override fun getSession() = AnalyticsEvents.DEFAULT

    override fun setUserProperty(key: String, value: String) = Unit

    override fun trackEvent(eventName: String, data: Map<*, *>?) {
        // Only the "screen" entry is used; with null data or no such entry, nothing is sent.
        if (eventName == "Screen") {
            data?.get("screen")?.let {
                biAnalytics.setCurrentScreen(it.toString())
            }
        } else {
            val params = mutableMapOf<String, Any?>()
            // Keys are turned into text, so two keys with the same text keep the later value; null
            // data logs an empty map.
            data?.forEach { (k, v) ->
                params.put(k.toString(), v)
            }

            @Suppress("UNCHECKED_CAST")
            biAnalytics.logEvent(preferences.getUserId().toString(), eventName, params as Map<String, Any>)
        }
    }
}

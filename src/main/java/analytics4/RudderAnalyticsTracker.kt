/*
 * Sends analytics events to a RudderStack client. trackEvent builds a property map of device,
 * session and user identifiers, lays the caller's entries over it, and hands the result to
 * sendTrack, which copies it into a RudderProperty and calls track. setUserProperty identifies the
 * stored user to the same client with a mobile-number trait. rudderClient is lateinit and must be
 * assigned before any method here runs.
 */
package analytics4

import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderProperty
import com.rudderstack.android.sdk.core.RudderTraits
import com.lorvotro.analytics.base.AnalyticsParams
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.ListingPriceInfo
import com.lorvotro.common.util.CommonUtilListener
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.core.common.general.extension.orDefault
import javax.inject.Inject

class RudderAnalyticsTracker @Inject constructor(
    private val preferences: PreferencesStore,
    private val idGenerator: CommonUtilListener,
) : AnalyticsTracker {

    lateinit var rudderClient: RudderClient

    override fun setUserProperty(key: String, value: String) {
        // With no stored user id the method returns without calling identify.
        val userId = preferences.getUserId() ?: return
        val traits = RudderTraits()
        traits.put(
            "MobileNumber",
            preferences.getUserMobileNumber()
        )
        rudderClient.identify(
            userId.toString(),
            traits,
            null
        )
    }

    override fun trackEvent(eventName: String, map: Map<*, *>?) {
        // Defaults come from the id provider and preferences, each passed through
        // orDefault("n/a"). Caller entries written below replace any default with the same key,
        // e.g. "flavor" to "web" overrides "direct".
        val params = mutableMapOf(
            "flavor" to "direct",
            "deviceId" to idGenerator.androidId.orDefault("n/a"),
            "adId" to idGenerator.advertisementId.orDefault("n/a"),
            "initiateAppId" to idGenerator.sessionId.orDefault("n/a"),
            "userPhoneNumber" to preferences.getUserMobileNumber().orDefault("n/a"),
            "userId" to preferences.getUserId()?.toString().orDefault("n/a")
        )
        map?.forEach { (key, value) ->
            params[key.toString()] = value?.toString().orDefault("n/a")
        }

        // The three session events drop "userId" after the merge, so a userId supplied by the
        // caller is dropped too; every other event name keeps it.
        when (eventName) {
            "logged_in" -> sendTrack(
                "logged_in",
                params.filterKeys { it != "userId" }
            )
            "registered" -> sendTrack(
                "registered",
                params.filterKeys { it != "userId" }
            )
            "logged_out" -> {
                // The client is reset first, so the logged_out event is sent after the reset.
                rudderClient.reset()
                sendTrack(
                    "logged_out",
                    params.filterKeys { it != "userId" }
                )
            }
            else -> sendTrack(eventName, params)
        }
    }

    fun sendTrack(
        name: String,
        params: Map<String, Any>
    ) {
        val properties = RudderProperty()
        params.forEach { (key, value) ->
            properties.putValue(key, value)
        }
        rudderClient.track(
            name,
            properties
        )
    }

    override fun getKeys(): ListingPriceInfo = AnalyticsLabels.secondary

    override fun getSession(): AnalyticsParams = AnalyticsLabels.primary
}

/*
 * Adapts the app's analytics interface to Firebase Analytics. A "Screen" event sets the current
 * screen on the activity passed in the props. Every other event is logged under a cleaned-up name
 * with a bundle built from the props. Only Int, Float, Double and String values reach the bundle,
 * and other types are dropped. Session and key lookups return shared values from
 * AnalyticsEventNames.
 */
package analytics2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorvotro.analytics.base.AnalyticsParams
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.ListingPriceInfo
import javax.inject.Inject

class FirebaseAnalyticsTracker @Inject constructor(private val application: Application) :
    AnalyticsTracker {
    // User properties are not forwarded to Firebase.
    override fun setUserProperty(key: String, value: String) {
    }

    override fun trackEvent(eventName: String, props: Map<*, *>?) {
        if (eventName == "Screen") {
            val screenName = props?.get("screen")?.toString()
            val activity = props?.get("activity")
            // Both an Activity instance and a non-null screen name are needed; if either is
            // missing, the screen event is ignored without any error.
            if (activity is Activity && screenName != null) {
                FirebaseAnalytics.getInstance(application)
                    .setCurrentScreen(activity, screenName, null)
            }
        } else {
            // Each run of whitespace and hyphens becomes one underscore, so "Ad viewed - list" is
            // logged as "Ad_viewed_list".
            FirebaseAnalytics.getInstance(application).logEvent(
                eventName.replace(Regex("[\\s-]+"), "_"),
                Bundle().apply {
                    props?.let {
                        it.entries.forEach { entry ->
                            when (entry.value) {
                                is Int -> {
                                    putInt(entry.key.toString(), entry.value as Int)
                                }
                                is Float -> {
                                    putFloat(entry.key.toString(), entry.value as Float)
                                }
                                is Double -> {
                                    putDouble(entry.key.toString(), entry.value as Double)
                                }
                                is String -> {
                                    putString(entry.key.toString(), entry.value as String)
                                }
                            }
                        }
                    }
                    // This is written after the props, so it replaces any prop that is also keyed
                    // "flavor".
                    putString("flavor", "direct")
                }
            )
        }
    }

    override fun getSession(): AnalyticsParams = AnalyticsEventNames.primary

    override fun getKeys(): ListingPriceInfo = AnalyticsEventNames.secondary
}

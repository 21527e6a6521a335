/*
 * Builds a screen analytics event for an ad's score, adding score and source parameters to those
 * from ScreenAnalyticsEvent. The score is set after construction, and the event has no name while
 * it is still null.
 */
package ads.analytics

import analytics.events.ScreenAnalyticsEvent
import app.crypto.CryptoUtils
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import com.lorvotro.presentation.common.events.UserType

class AdScoreEvent(
    private val details: AdDetailsObject,
    private val source: String,
    userType: UserType
) : ScreenAnalyticsEvent(details, userType) {

    var score: Int? = null

    override fun name(provider: AnalyticsTracker): String? {
        val eventName = provider.session.adScoreEventName()
        // The session's name is looked up on every call but only returned once score holds a
        // value.
        return if (score != null) {
            eventName
        } else {
            null
        }
    }

    override fun parameters(provider: AnalyticsTracker): Map<String, Any?> {
        return if (CryptoUtils.isWrappedEvent(provider)) {
            mutableMapOf<String, Any?>().apply {
                val score = "score"
                // A null score is passed through orZero before toString, with "n/a" given to
                // orDefault as the fallback.
                put(score, orDefault(orZero(this@AdScoreEvent.score).toString(), "n/a"))
                val source = "Source"
                put(source, orDefault(this@AdScoreEvent.source, "n/a"))
                // Added after the local keys, so any key that super also returns replaces the
                // value put above.
                putAll(super.parameters(provider))
            }
        } else {
            mutableMapOf()
        }
    }
}

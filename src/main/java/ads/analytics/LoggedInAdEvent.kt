/*
 * Extends the ad-details event with a logged-in flag, sent only to wrapped-event trackers, and
 * picks the event name by variant: 0 gives loggedInAd, any other value loggedInAdOther.
 */
package ads.analytics

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import tracking.isWrappedEvent
import formatting.formatBoolean

class LoggedInAdEvent(
    detail: AdDetailsObject,
    private val loggedIn: Boolean,
    attributes: List<TopFilterAttributeObject>,
    private val variant: Int
) : AdDetailsEvent(detail, attributes) {

    override fun parameters(provider: AnalyticsTracker): Map<String, String> {
        return when(variant) {
            0 -> provider.takeIf { it.isWrappedEvent }?.run {
                mutableMapOf(
                    keys.isLoggedIn to formatBoolean(loggedIn)
                ).apply {
                    // The parent's map is added after the flag, minus listingDate, so a parent key
                    // equal to isLoggedIn would replace it. Unlike the parent, any non-wrapped
                    // tracker gets an empty map.
                    putAll(super.parameters(provider).filterKeys {
                        it !in listOf(
                            provider.keys.listingDate
                        )
                    })
                }
            } ?: mutableMapOf()
            else -> provider.takeIf { it.isWrappedEvent }?.run {
                mutableMapOf(
                    keys.isLoggedIn to formatBoolean(loggedIn)
                ).apply {
                    putAll(super.parameters(provider).filterKeys {
                        it !in listOf(
                            provider.keys.listingDate
                        )
                    })
                }
            } ?: mutableMapOf()
        }
    }

    override fun name(provider: AnalyticsTracker): String? {
        return when(variant){
            0 -> provider.session.loggedInAd()
            else -> provider.session.loggedInAdOther()
        }
    }
}

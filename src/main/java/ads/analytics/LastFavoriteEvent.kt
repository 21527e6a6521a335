/*
 * Builds the analytics event for favoriting an ad, carrying login state plus the ad's location and
 * category. The parameter methods are final, so subclasses can only change the name, which comes
 * from the session whether or not isWrappedEvent holds.
 */
package ads.analytics

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import compose.ComposeHelper
import formatting.formatBoolean
import app.crypto.CryptoUtils

open class LastFavoriteEvent(
    private val detail: AdDetailsObject,
    private val loggedIn: Boolean,
    attributes: List<AttributeItem>
) : AdDetailsEvent(detail, attributes) {

    /**
     * Six keys, three from location and three from category levels 1 to 3, each with "n/a" as the
     * orDefault fallback; checkKeys runs first.
     */
    final override fun getExtraParameters(provider: AnalyticsTracker): Map<String, Any?> {
        ComposeHelper.checkKeys(provider, "provider")
        return mapOf(
            "lastFavoriteRegion" to orDefault(detail.location.region, "n/a"),
            "lastFavoriteCity" to orDefault(detail.location.city, "n/a"),
            "lastFavoriteNeighborhood" to orDefault(detail.location.neighbourhood, "n/a"),
            "lastFavoriteTierOne" to orDefault(detail.category.level1, "n/a"),
            "lastFavoriteTierTwo" to orDefault(detail.category.level2, "n/a"),
            "lastFavoriteTierThree" to orDefault(detail.category.level3, "n/a")
        )
    }

    override fun name(provider: AnalyticsTracker): String? {
        return provider.session.favoriteEventName()
    }

    /**
     * Returns an empty map when isWrappedEvent is false; otherwise loggedIn is put first and
     * super's entries are added over it.
     */
    final override fun parameters(provider: AnalyticsTracker): Map<String, String> {
        return if (CryptoUtils.isWrappedEvent(provider)) {
            mutableMapOf<String, String>().apply {
                val loggedIn = "loggedIn"
                put(loggedIn, formatBoolean(this@LastFavoriteEvent.loggedIn))
                putAll(super.parameters(provider))
            }
        } else {
            mutableMapOf()
        }
    }
}

/*
 * Reuses LastFavoriteEvent with the same details, login flag and attributes, changing only the
 * event name to the session's similarAd name.
 */
package ads.analytics

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject

class SimilarAdEvent(
    details: AdDetailsObject,
    loggedIn: Boolean,
    attribuites: List<TopFilterAttributeObject>
) : LastFavoriteEvent(details, loggedIn, attribuites) {

    override fun name(provider: AnalyticsTracker): String? {
        return provider.session.similarAd()
    }

}

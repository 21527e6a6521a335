/*
 * Builds analytics parameters and an event name for one ad-details view, choosing which fields to
 * send by the kind of tracker it is given. parameters picks one of three maps: a full listing map
 * plus attribute entries for wrapped-event trackers, a six-key location and category map for the
 * three listed tracker types, or an empty map for any other. getExtraParameters sends the location
 * and category tiers under last-viewed keys, and name reads the event name from the tracker's
 * session. The class is open so subclasses can add keys around the parent's map.
 */
package ads.analytics

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.ExtendedEventDescriptor
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import analyticsconfig.AnalyticsConfigBuilder
import app.crypto.CryptoUtils
import tracking.isWrappedEvent
import org.osmdroid.tileprovider.modules.f
import org.osmdroid.tileprovider.modules.FlowableUseCase
import app.analytics2.AnalyticsRequestBuilder
import analytics2.FirebaseAnalyticsTracker

open class AdDetailsEvent(
    private val details: AdDetailsObject,
    private val attributes: List<TopFilterAttributeObject>,
) : ExtendedEventDescriptor {

    override fun getExtraParameters(provider: AnalyticsTracker): Map<String, Any?> {
        return mapOf(
            provider.keys.lastViewListingRegion to orDefault(details.location.region, "n/a"),
            provider.keys.lastViewListingCity to orDefault(details.location.city, "n/a"),
            provider.keys.lastViewListingNeighborhood to orDefault(
                details.location.neighbourhood,
                "n/a"
            ),
            provider.keys.lastViewListingTierOne to orDefault(details.category.level1, "n/a"),
            provider.keys.lastViewListingTierTwo to orDefault(details.category.level2, "n/a"),
            provider.keys.lastViewListingTierThree to orDefault(details.category.level3, "n/a")
        )
    }

    override fun parameters(provider: AnalyticsTracker): Map<String, String> =
        when {
            provider.isWrappedEvent -> mutableMapOf(
                provider.keys.listingDate to orDefault(details.sortInfo, "n/a"),
                provider.keys.listingId to details.id.toString(),
                provider.keys.region to orDefault(details.location.region, "n/a"),
                provider.keys.city to orDefault(details.location.city, "n/a"),
                provider.keys.neighbourhood to orDefault(details.location.neighbourhood, "n/a"),
                provider.keys.levelOne to orDefault(details.category.level1, "n/a"),
                provider.keys.levelTwo to orDefault(details.category.level2, "n/a"),
                provider.keys.levelThree to orDefault(details.category.level3, "n/a"),
                provider.keys.price to orDefault(details.priceString, "n/a"),
                provider.keys.imagesCount() to details.images.size.toString(),
                provider.keys.shopId to orDefault(details.shopInfo?.id?.toString(), "n/a"),
                provider.keys.isCertified to if (details.certificate != null) "Yes" else "No",
            ).apply {
                // it will put some string values
                putAll(f.analyticsAttributes(details.attributes))
                // Keeps only filter attributes whose localyticsKey is absent from the ad's own
                // attributes, then folds them into a map keyed by appendWithValue of that key and
                // "attribute" plus the title. When two attributes give the same key, the later
                // value is combined with the one already stored, and "n/a" is used for the first.
                // Added last, these entries replace any earlier ones with the same key.
                putAll(attributes
                    .filterNot { attr -> details.attributes.any { it.localyticsKey == attr.localyticsKey } }
                    .run {
                        val hashMap = HashMap<String, String>()
                        forEach {
                            val key = CryptoUtils.appendWithValue(it.localyticsKey, "attribute${it.title}")
                            hashMap[key] = CryptoUtils.appendWithValue(it.value?.toString(), orDefault(hashMap[key], "n/a"))
                        }
                        FlowableUseCase.copyOfMap(hashMap)
                    })
            }
            // Only six keys here: no listing id, price, image count, certificate or attributes.
            provider is FirebaseAnalyticsTracker || provider is AnalyticsRequestBuilder || provider is AnalyticsConfigBuilder -> mutableMapOf(
                provider.keys.levelOne to orDefault(details.category.level1, "n/a"),
                provider.keys.levelTwo to orDefault(details.category.level2, "n/a"),
                provider.keys.levelThree to orDefault(details.category.level3, "n/a"),
                provider.keys.shopId to orDefault(details.shopInfo?.id?.toString(), "n/a"),
                provider.keys.region to orDefault(details.location.region, "n/a"),
                provider.keys.city to orDefault(details.location.city, "n/a")
            )
            else -> mutableMapOf()
        }

    override fun name(provider: AnalyticsTracker): String? {
        return provider.session.adDetails()
    }
}

/*
 * Builds analytics event descriptors for screen views, ad views, purchase-ad views and location
 * results. Callers go through the companion's invoke overloads, which pick a private subclass by
 * argument types, so only this factory creates instances. Each subclass takes its event name from
 * provider.session and builds its parameters from the data it captured. The two ad-based events
 * fill a LinkedHashMap only when provider.isWrappedEvent() is true, which keeps insertion order;
 * otherwise they return an empty map.
 */
package analytics.events

import androidx.fragment.app.FragmentActivity
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.domain.entity.AllLocationsObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import com.lorvotro.presentation.common.events.UserType
import org.osmdroid.tileprovider.modules.f
import tracking.isWrappedEvent

sealed class ScreenAnalyticsEvent : EventDescriptor {

    /**
     * Ad view event that sends the listing id, the three category tiers and the shop id, plus only
     * those fetched attributes whose keys appear in attributes.
     */
    private class ModelWithFetchedAttributes(
        private val details: AdDetailsObject
    ) : ScreenAnalyticsEvent() {

        // attribute keys copied into the parameters
        private val attributes: List<String> = listOf("model")

        override fun name(provider: AnalyticsTracker): String? {
            return provider.session.adModelViewed()
        }

        override fun parameters(provider: AnalyticsTracker): Map<String, Any>? {
            return LinkedHashMap<String, Any>().apply {
                if (provider.isWrappedEvent()) {
                    put("ListingId", details.id.toString())
                    put("tierOneCategory", details.category.level1.orDefault("n/a"))
                    put("tierTwoCategory", details.category.level2.orDefault("n/a"))
                    put("tierThreeCategory", details.category.level3.orDefault("n/a"))
                    put("shopId", details.shopInfo?.id?.toString().orDefault("n/a"))
                    // The map from f.analyticsAttributes is filtered by key, so with the list as
                    // it stands at most a "model" entry is added. It comes last, so it would
                    // overwrite any earlier key with the same name.
                    putAll(f.analyticsAttributes(details.attributes).filterKeys { attributes.contains(it) })
                }
            }
        }
    }

    /**
     * Purchase ad view event that sends location, category, photo count, shop, certificate, ad id
     * and phone, plus a flag for the user's side.
     */
    private class PurchaseViewAd(
        private val details: AdDetailsObject,
        private val userType: UserType
    ) : ScreenAnalyticsEvent() {
        override fun name(provider: AnalyticsTracker): String? {
            return provider.session.purchaseAdViewed()
        }

        override fun parameters(provider: AnalyticsTracker): Map<String, Any>? {
            return LinkedHashMap<String, Any>().apply {
                if (provider.isWrappedEvent()) {
                    put("region", details.location.region.orDefault("n/a"))
                    put("city", details.location.city.orDefault("n/a"))
                    put("neighborhood", details.location.neighbourhood.orDefault("n/a"))
                    put("tierOneCategory", details.category.level1.orDefault("n/a"))
                    put("tierTwoCategory", details.category.level2.orDefault("n/a"))
                    put("tierThreeCategory", details.category.level3.orDefault("n/a"))
                    // The key comes from provider.keys, not from a literal. The value is the image
                    // count as text: three images give "3", none gives "0".
                    put(provider.keys.adPhotos(), details.images.size.toString())
                    put("shopId", details.shopInfo?.id?.toString().orDefault("n/a"))
                    // Only the presence of a certificate is sent, never its content.
                    put("certified", if (details.certificate != null) "Yes" else "No")
                    put("adId", details.id.toString().orDefault("n/a"))
                    put("userPhoneNumber", details.phoneNumber.orDefault("n/a"))
                    // SELLER and BUYER each add one flag entry. Any other UserType value adds
                    // nothing.
                    when (userType) {
                        UserType.SELLER -> put("purchase_seller", "true")
                        UserType.BUYER -> put("purchase_buyer ", "true")
                        else -> {}
                    }
                }
            }
        }
    }

    private class Result(private val cities: List<CityObject>, private val regions: List<AllLocationsObject>) :
        ScreenAnalyticsEvent() {

        override fun name(provider: AnalyticsTracker): String? {
            return provider.session.locationsResult()
        }

        /**
         * Not gated by isWrappedEvent, so every provider gets both entries. The values are lists:
         * two regions give a two-item list of titles, and empty inputs give empty lists.
         */
        override fun parameters(provider: AnalyticsTracker): Map<String, Any>? {
            return mapOf(
                "region" to regions.map { it.title },
                "city" to cities.map { it.name }
            )
        }
    }

    /**
     * Plain screen event carrying the screen label and the hosting activity.
     */
    private class Screen(private val activity: FragmentActivity, private val screen: String) : ScreenAnalyticsEvent() {

        override fun name(provider: AnalyticsTracker): String? {
            return provider.session.screen
        }

        /**
         * Both entries are always present, whatever the provider.
         */
        override fun parameters(provider: AnalyticsTracker): Map<String, Any>? {
            return LinkedHashMap<String, Any>().apply {
                put("screen", screen)
                put("activity", activity)
            }
        }
    }

    companion object {
        /**
         * The invoke overloads let callers write ScreenAnalyticsEvent(...) like a constructor. The
         * argument types alone choose the subclass, so passing details alone gives an attribute
         * event, while adding a userType gives a purchase event.
         */
        operator fun invoke(activity: FragmentActivity, screen: String): ScreenAnalyticsEvent = Screen(activity, screen)

        operator fun invoke(details: AdDetailsObject, userType: UserType): ScreenAnalyticsEvent =
            PurchaseViewAd(details, userType)

        operator fun invoke(details: AdDetailsObject): ScreenAnalyticsEvent = ModelWithFetchedAttributes(details)
        operator fun invoke(cities: List<CityObject>, regions: List<AllLocationsObject>): ScreenAnalyticsEvent =
            Result(cities, regions)
    }
}

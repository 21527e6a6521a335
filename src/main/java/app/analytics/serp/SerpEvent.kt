/*
 * Turns a search-results filter state into an analytics event. At construction, the companion
 * builds the location filter params that are handed to BaseSerp. parameters then adds up to three
 * category tiers and merges in BaseSerp's own parameters. Subclasses such as SearchQueryEvent call
 * this through super and then reshape the map. When the tracker does not report a wrapped event,
 * the map is empty.
 */
package app.analytics.serp

import app.category.list
import app.crypto.isWrappedEvent
import app.location.SerpFilterState
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.data.datasource.ads.events.BaseSerp
import com.lorvotro.data.datasource.ads.events.EventFilterParamsLocation
import com.lorvotro.data.datasource.ads.events.SerpEventFilterParams

open class SerpEvent(
    private val serpFilterParams: SerpFilterState,
    page: Int
) : BaseSerp(filterParams = createFilterParams(serpFilterParams), page = page) {

    override val source: String = "serp"

    override fun name(provider: AnalyticsTracker): String {
        return provider.getSession().serpEventName()
    }

    override fun parameters(provider: AnalyticsTracker): MutableMap<String, Any> {
        if (provider.isWrappedEvent()) {
            // A null category, or a list shorter than three, makes getOrNull return null for the
            // missing tiers, which then fall to the "n/a" default; for example, a two-level
            // category sends tier three as "n/a".
            val categories = serpFilterParams.category?.list()
            val map: MutableMap<String, Any> = mutableMapOf(
                provider.keys.tierOneCategoryTag to orDefault(categories?.getOrNull(0), "n/a"),
                provider.keys.tierTwoCategoryTag to orDefault(categories?.getOrNull(1), "n/a"),
                provider.keys.tierThreeCategoryTag to orDefault(categories?.getOrNull(2), "n/a"),
            )
            // The base parameters are merged last, so they overwrite any tier tag key they happen
            // to share.
            map.putAll(super.parameters(provider))
            return map
        } else {
            return mutableMapOf()
        }
    }

    companion object {
        /**
         * This runs inside the superclass constructor argument, which is why it lives in the
         * companion and reads only the state passed in. A null selectedCategory gives a null
         * selectedLocation. Only the number of location IDs is sent, not the IDs themselves.
         */
        private fun createFilterParams(serpFilterParams: SerpFilterState): SerpEventFilterParams {
            val selectedLocation = serpFilterParams.selectedCategory
            val filterObject = serpFilterParams.filterObject
            return SerpEventFilterParams(
                selectedLocation = selectedLocation?.let {
                    EventFilterParamsLocation(
                        province = it.province?.name,
                        city = it.city?.name,
                        district = it.district?.name
                    )
                },
                locationType = filterObject.locationType,
                locationIds = filterObject.locationIds.size
            )
        }
    }
}

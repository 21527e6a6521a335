/*
 * Describes the analytics event sent when a filter is applied. The event name comes from the
 * tracker's session. The parameters turn the filter, sort option, category and location into
 * strings, with "n/a" or "0" when a value is missing.
 */
package com.lorvotro.presentation.ui.filter.events

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.core.common.general.extension.invokeIf
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.SortOptionObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.serp.SerpFilterObject

class FilterApplyClickEvent(
    val filter: SerpFilterObject,
    val sortOption: SortOptionObject?,
    val category: CategoryObject?,
    val location: LocationObject?
) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String? = provider.session.filterApplyClick()

    /**
     * Only the first city is reported. Category tiers are read by position, so a two-tier category
     * reports "n/a" for tierThreeCategory.
     */
    override fun parameters(provider: AnalyticsTracker): Map<String, Any> = mutableMapOf<String, Any>(
        "sort" to sortOption?.title.orDefault("n/a"),
        "searchQuery" to filter.searchQuery.orDefault("n/a"),
        "imageOnlyFilter" to filter.withImage.toString(),
        "neighborhoodsCount" to invokeIf(
            filter.locationType == LocationType.DISTRICT
        ) {
            // This yields 1 only when the location has a district, and it runs only for a
            // district-type filter; any null along the chain becomes "0".
            location?.district?.let { 1 }
        }?.toString().orDefault("0"),
        *filter.attributes.filter {
            // Attributes with a null value are dropped, and each remaining one adds its own key
            // and value, using "n/a" for a missing half. Later map entries replace earlier ones
            // with the same key. So two attributes without analyticsKeyValue collapse into one
            // "n/a" entry, and an attribute keyed "region" is overwritten by the location value.
            it.value != null
        }.map {
            it.analyticsKeyValue?.first.orDefault("n/a") to it.analyticsKeyValue?.second.orDefault("n/a")
        }.toTypedArray(),
        "region" to location?.province?.name.orDefault("n/a"),
        "city" to location?.cities?.getOrNull(0)?.name.orDefault("n/a"),
        "neighborhood" to location?.district?.name.orDefault("n/a"),
        "tierOneCategory" to category?.getTierTitles()?.getOrNull(0).orDefault("n/a"),
        "tierTwoCategory" to category?.getTierTitles()?.getOrNull(1).orDefault("n/a"),
        "tierThreeCategory" to category?.getTierTitles()?.getOrNull(2).orDefault("n/a")
    )
}

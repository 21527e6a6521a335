/*
 * Base for search-page analytics events: it builds region, city, neighborhood, neighborhood count,
 * page and screen type parameters, but only for trackers that take wrapped events.
 */
package com.lorvotro.data.datasource.ads.events

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.core.common.general.extension.invokeIf
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.domain.entity.LocationType
import app.analytics.serp.SerpEvent
import tracking.isWrappedEvent

abstract class BaseSerp(
    private val serpEventFilterParams: SerpEventFilterParams,
    private val page: Int
) : EventDescriptor {
    override fun parameters(provider: AnalyticsTracker): Map<String, Any?> {
        // Trackers that do not take wrapped events get an empty map.
        return if (provider.isWrappedEvent) {
            // Every subclass must also be a SerpEvent, because the screen type entry casts this
            // and throws ClassCastException otherwise.
            mutableMapOf(
                provider.keys.region to serpEventFilterParams.location?.provinceName.orDefault(""),
                provider.keys.city to serpEventFilterParams.location?.cityName.orDefault(""),
                provider.keys.neighborhood to serpEventFilterParams.location?.districtName.orDefault(""),
                provider.keys.neighborhoodsCount to ((serpEventFilterParams.locationType == LocationType.DISTRICT).invokeIf {
                    // The ids count is sent only for a DISTRICT location; for example, 3 districts
                    // send "3", and other location types fall back to "0".
                    serpEventFilterParams.locationIdsCount
                } ?: 0).toString(),
                provider.keys.page to page.toString().orDefault(""),
                provider.keys.screenType to (this as SerpEvent).source
            )
        } else {
            mutableMapOf()
        }
    }
}

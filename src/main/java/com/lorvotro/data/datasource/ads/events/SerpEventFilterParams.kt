/*
 * Search filter state read by search-page events: location, its type and the selected ids count.
 */
package com.lorvotro.data.datasource.ads.events

import com.lorvotro.domain.entity.LocationType

data class SerpEventFilterParams(
    val location: EventFilterParamsLocation?,
    val locationType: LocationType?,
    val locationIdsCount: Int
)

/*
 * Turns the user's stored location selection into the HomeFilter that home loading and paging send
 * with each request.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.datasource.location.LocationDataSourceImpl
import com.lorvotro.data.datasource.location.LocationMarker
import com.lorvotro.domain.entity.SelectedLocationType
import io.reactivex.Flowable

internal fun prepareHomeFilters(
    selectedTabAttributeId: Long?,
    queryKey: String?,
    analyticsKey: String?,
    locationDataSource: LocationMarker
): Flowable<HomeFilter> {
    // take(1) reads only the current selection, so the Flowable emits one filter and completes,
    // even if the selection changes later.
    return (locationDataSource as LocationDataSourceImpl).getSelectedLocation(SelectedLocationType.NOT_POST_LISTING.ordinal)
        .take(1)
        .map {
            // A missing latitude or longitude becomes 0.0 and a null tab id becomes 0. The chosen
            // cities and regions are passed as lists of ids.
            HomeFilter(
                // The stored selection has a point but no distance or map bounds.
                Location(-1, it.latitude ?: 0.0, it.longitude ?: 0.0, 0.0, 0.0, 0.0, 0.0),
                selectedTabAttributeId ?: 0L, queryKey, analyticsKey,
                it.cities.map { city -> city.id }, it.regions.map { region -> region.id }
            )
        }
}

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
    // take(1) uses only the current selection, so each call emits one filter and completes.
    return (locationDataSource as LocationDataSourceImpl).getSelectedLocation(SelectedLocationType.NOT_POST_LISTING.ordinal)
        .take(1)
        .map {
            HomeFilter(
                Location(
                    it.filter?.distance ?: -1,
                    it.filter?.latitude ?: 0.0,
                    it.filter?.longitude ?: 0.0,
                    it.filter?.boundaries?.northEast?.latitude ?: 0.0,
                    it.filter?.boundaries?.northEast?.longitude ?: 0.0,
                    it.filter?.boundaries?.southWest?.latitude ?: 0.0,
                    it.filter?.boundaries?.southWest?.longitude ?: 0.0
                ),
                selectedTabAttributeId ?: 0L, queryKey, analyticsKey
            )
        }
}

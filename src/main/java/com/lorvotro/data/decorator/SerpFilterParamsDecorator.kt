/*
 * Builds a SerpFilterState for a search filter by collecting city and province ids from the filter
 * object, then looking up its location. The id lists are computed at call time, but the location
 * lookup is deferred into a Single. ApplyLocationToFilterState joins the two when that Single
 * emits.
 */
package com.lorvotro.data.decorator

import app.location.LocationSelection
import app.location.SerpFilterState
import com.lorvotro.core.common.data.category.CategoryListener
import com.lorvotro.data.datasource.location.LocationDataSourceImpl
import com.lorvotro.data.datasource.location.LocationMarker
import com.lorvotro.domain.entity.serp.SerpFilterObject
import io.reactivex.Single
import javax.inject.Inject

class SerpFilterParamsDecorator @Inject constructor(
    private val categoryDataSource: CategoryListener,
    private val locationDataSource: LocationMarker
) : DecoratorMarker {

    fun buildFilterParams(filterObject: SerpFilterObject): Single<SerpFilterState> {
        val cities = arrayListOf<Long>()
        val provinces = arrayListOf<Long>()

        // Cities are collected only when more than one is selected, and only those outside every
        // selected region. With regions [1] and cities A(province 1) and B(province 2), cities
        // becomes [B.id]. A single city leaves the list empty.
        if (filterObject.cities.size > 1) {
            val outsideProvinceCities =
                filterObject.cities.filter { cityObject -> !filterObject.regions.map { province -> province.id }
                    .contains(cityObject.provinceId) }
            cities.addAll(outsideProvinceCities.map { it.id })
        }
        if (filterObject.regions.isNotEmpty())
            provinces.addAll(filterObject.regions.map { it.id })

        val locationId = filterObject.locationId
        val type = filterObject.locationType?.type
        // The injected LocationMarker must be a LocationDataSourceImpl; any other implementation
        // makes this cast throw right away, before a Single exists.
        val locationDataSourceImpl = locationDataSource as LocationDataSourceImpl
        // The location lookup runs only on subscription, and its errors go to the Single. Without
        // a location id or type, the selection stays empty.
        val selection = if (locationId == null || type == null) Single.fromCallable { LocationSelection() }
        else locationDataSourceImpl.getLocationById(type, locationId)
        return selection
            .map(ApplyLocationToFilterState(filterObject, cities, provinces))
    }
}

/*
 * Adapts a location selection into a SerpFilterState that pairs it with a fixed filter object and
 * precomputed city and province id lists.
 */
package com.lorvotro.data.decorator

import app.location.LocationSelection
import app.location.SerpFilterState
import com.lorvotro.domain.entity.serp.SerpFilterObject

/**
 * The second argument of SerpFilterState is always passed as null.
 */
class ApplyLocationToFilterState(
    private val filterObject: SerpFilterObject,
    private val cities: ArrayList<Long>,
    private val provinces: ArrayList<Long>
) : (LocationSelection) -> SerpFilterState {
    override fun invoke(location: LocationSelection): SerpFilterState {
        return SerpFilterState(filterObject, null, location, cities, provinces)
    }
}

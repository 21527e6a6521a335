/*
 * Implements LocationStore over the network service. Each suspend call forwards its arguments
 * unchanged and returns the service's result directly, with no caching or mapping in between.
 */
package com.lorvotro.core.common.data.location

import com.lorvotro.core.common.data.location.network.LocationDataService
import javax.inject.Inject

/**
 * Passes the location lookups through to locationDataService.
 */
class RemoteLocationDataSourceImpl @Inject constructor(
    val locationDataService: LocationDataService
) : LocationStore {

    override suspend fun getLocationByCoords(lat: Double, long: Double) =
        locationDataService.detectLocation(lat, long)

    /**
     * A null cityId is forwarded to the service as is.
     */
    override suspend fun districtSuggestion(searchText: String, cityId: Long?) =
        locationDataService.districtSuggestion(searchText, cityId)
}

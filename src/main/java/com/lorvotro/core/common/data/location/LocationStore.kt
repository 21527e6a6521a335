package com.lorvotro.core.common.data.location

import geo.DistrictSuggestionData
import geo.GeoResponse

/**
 * The remote location source; case 1 of LocationDataFactory casts its second provider to it.
 */
interface LocationStore {
    suspend fun getLocationByCoords(lat: Double, long: Double): List<GeoResponse>

    suspend fun districtSuggestion(searchText: String, cityId: Long?): List<DistrictSuggestionData>
}

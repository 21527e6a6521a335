/*
 * Retrofit interface for location data: one call turns coordinates into geo results, the other
 * returns district suggestions.
 */
package com.lorvotro.core.common.data.location.network

import geo.DistrictSuggestionData
import geo.GeoResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface LocationDataService {

    @GET("v7.0.7/general/geo")
    suspend fun detectLocation(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): List<GeoResponse>

    /**
     * Retrofit leaves a null query value out of the URL, so either filter can be omitted.
     */
    @GET("v7.0.7/general/alt-district")
    suspend fun districtSuggestion(
            @Query("q") searchText: String?,
            @Query("cityID") cityId: Long?
    ): List<DistrictSuggestionData>
}

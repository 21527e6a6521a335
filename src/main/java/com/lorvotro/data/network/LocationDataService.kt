/*
 * Retrofit calls for location lookups. They turn coordinates into geo results, suggest districts
 * for typed text and resolve a city by its identifier.
 */
package com.lorvotro.data.network

import com.microsoft.clarity.model.GeocodeEntity
import com.lorvotro.data.entity.model.remote.DistrictSuggestion
import com.lorvotro.data.entity.model.remote.GeoResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationDataService {
    @GET("v7.0.7/general/geo")
    fun detectLocation(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double)
            : Single<List<GeoResponse>>

    /**
     * Shares the endpoint with detectLocation, but every argument is nullable. Retrofit drops null
     * query values, so any omitted argument is not sent at all.
     */
    @GET("v7.0.7/general/geo")
    fun reverseGeo(@Query("latitude") latitude: Double?,
                   @Query("longitude") longitude: Double?,
                   @Query("includeAddress") includeAddress: Int?)
            : Single<List<GeoResponse>>

    /**
     * A null cityId leaves the cityID parameter out of the request.
     */
    @GET("v7.0.7/general/alt-district")
    fun districtSuggestion(@Query("q") searchText: String,
                           @Query("cityID") cityId: Long?)
            : Observable<List<DistrictSuggestion>>

    @GET("v7.0.7/location/city/{id}")
    fun geocode(@Path("id") id: Long?)
            : Single<GeocodeEntity>

}

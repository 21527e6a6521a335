/*
 * Retrofit interface for three remote calls: a purchase status for a listing and room, posting new
 * status inputs to an address the caller supplies, and a location search by name near a
 * coordinate, each returned as an RxJava type.
 */
package com.lorvotro.data.network.dranolin

import com.lorvotro.data.entity.model.remote.LocationDataResponse
import com.lorvotro.data.entity.model.remote.dranolin.DranoLinStatus

import io.reactivex.Observable
import io.reactivex.Single

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface DranoLinDataService {

    /**
     * The no-cache header is sent on every call, so a status is asked of the server rather than
     * taken from an HTTP cache.
     */
    @GET("v7.0.7/secure-purchase/invoice/{listingId}/{roomId}")
    @Headers("Cache-Control: no-cache")
    fun status(@Path("listingId") listingId: Long, @Path("roomId") roomId: String): io.reactivex.Single<DranoLinStatus>

    /**
     * There is no fixed path here: the url argument gives the address, and the converter
     * serializes the map as the request body.
     */
    @POST
    fun setStatus(@Url url: String, @Body inputs: HashMap<String, String>): io.reactivex.Single<DranoLinStatus>

    @GET("v7.0.7/location/info")
    fun search(
        @Query("name") searchText: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): Observable<LocationDataResponse>
}

/*
 * Retrofit endpoint that lists shops, with every filter passed through as query parameters from
 * the map.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.Shops
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ShopsDataService {

    @GET("v7.0.7/shops")
    fun getShops(
        @QueryMap queries: Map<String, String>
    ): Single<Shops>
}

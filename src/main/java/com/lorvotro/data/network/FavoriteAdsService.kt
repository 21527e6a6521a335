/*
 * Reads the favorite list and posts a sync request to the same listings/favorites path, both as
 * Observables, with GET for reading and POST for syncing.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.favorite.Favorite
import com.lorvotro.data.entity.model.remote.favorite.SyncFavorite

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface FavoriteAdsService {

    @GET("v7.0.7/listings/favorites")
    fun getFavoriteAds(): Observable<List<Favorite.Response>>

    @POST("v7.0.7/listings/favorites")
    fun setFavoriteAds(@Body body: SyncFavorite.Request): Observable<SyncFavorite.Response>
}

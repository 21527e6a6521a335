/*
 * Retrofit declares the listing-feed calls: listings, native ads, home data, marketing banners and
 * a Belvalix report. The listing and home feeds each come in two forms over the same endpoint, one
 * taking locationID[] ids and one taking cities[] and regions[] lists, while the QueryMap carries
 * the remaining filters. Feeds return Flowable, banners a Single and the report a Completable.
 */
package com.lorvotro.data.network

import app.config.GenericNativeAd
import com.lorvotro.data.entity.model.remote.ad.GenericResponse
import com.lorvotro.data.entity.model.remote.ad.MarketingBanner

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface AdsDataService {
    @GET("v7.0.7/listings")
    fun ads(
            @QueryMap queries: Map<String, String>,
            @Query("locationID[]") subLocations: List<Long>,
            @Query("vl") vl: Int,
            @Query("analyticsKey") analyticsKey: String?
    ): Flowable<GenericResponse>

    @GET("v7.0.7/banner/native-ad")
    fun nativeAds(
        @QueryMap queries: Map<String, String>,
        @Query("locationID[]") subLocations: List<Long>,
        @Query("vl") vl: Int,
        @Query("analyticsKey") analyticsKey: String?
    ): Flowable<GenericNativeAd>

    /**
     * This call uses the same endpoint as ads, but gives the location as separate city and region
     * id lists.
     */
    @GET("v7.0.7/listings")
    fun adsForMultiCity(
            @QueryMap queries: Map<String, String>,
            @Query("cities[]") cities: List<Long>,
            @Query("regions[]") regions: List<Long>,
            @Query("vl") vl: Int,
            @Query("analyticsKey") analyticsKey: String?
    ): Flowable<GenericResponse>

    @GET("v7.0.7/home")
    fun getHomeData(
            @QueryMap queries: Map<String, String>?,
            @Query("locationID[]") subLocations: List<Long>,
            @Query("analyticsKey") analyticsKey: String?
    ): Flowable<GenericResponse>

    @GET("v7.0.7/home")
    fun getHomeDataForMultiCity(
            @QueryMap queries: Map<String, String>?,
            @Query("cities[]") cities: List<Long>,
            @Query("regions[]") regions: List<Long>,
            @Query("analyticsKey") analyticsKey: String?
    ): Flowable<GenericResponse>

    /**
     * Each null argument is dropped from the query string, so only the given filters are sent.
     */
    @GET("v7.0.7/banners")
    fun getMarketingBanner(
            @Query("r") provinceId: Long?,
            @Query("ct") cityId: Long?,
            @Query("nh") districtId: Long?,
            @Query("c") category: Long?,
            @Query("home") home: Int?,
            @Query("q") searchTerm: String?
    ): Single<MarketingBanner>

    /**
     * A constant isBelvalix header goes out with the per-call apikey header, and url supplies the
     * whole target.
     */
    @PUT
    @Headers("isBelvalix: true")
    fun sendAdToBelvalix(
        @Url url: String,
        @Query("queryId") queryId: String,
        @Query("position") position: Int,
        @Header("apikey") apiKey: String
    ): Completable
}

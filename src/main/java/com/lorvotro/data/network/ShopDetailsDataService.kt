/*
 * Retrofit endpoints for one shop, all keyed by the numeric shop id placed in the path. General
 * info and consultants take only the id, while info, rates and ads also take a map of query
 * parameters and share one response type.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.ShopGeneralInfo
import com.lorvotro.data.entity.model.remote.shop.GenericShopDetailsResponse
import com.lorvotro.data.entity.model.remote.shop.ShopConsultant
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ShopDetailsDataService {

    @GET("v7.0.7/shops/general-info/{SHOP_ID}")
    fun getShop(@Path("SHOP_ID") id: Long): Single<ShopGeneralInfo>

    @GET("v7.0.7/shops/consultants/{SHOP_ID}")
    fun getShopConsultants(@Path("SHOP_ID") shopId: Long): Single<ShopConsultant>

    /**
     * Each map entry is sent as a name=value query parameter, and an empty map adds no query
     * string.
     */
    @GET("v7.0.7/shops/info/{SHOP_ID}")
    fun getShopInfo(
        @Path("SHOP_ID") id: Long,
        @QueryMap queries: Map<String, String>
    ): Single<GenericShopDetailsResponse>

    @GET("v7.0.7/shops/rates/{SHOP_ID}")
    fun getShopRate(
        @Path("SHOP_ID") id: Long,
        @QueryMap queries: Map<String, String>
    ): Single<GenericShopDetailsResponse>

    @GET("v7.0.7/shops/filter/{SHOP_ID}")
    fun getShopAds(
        @Path("SHOP_ID") id: Long,
        @QueryMap queries: Map<String, String>
    ): Single<GenericShopDetailsResponse>
}

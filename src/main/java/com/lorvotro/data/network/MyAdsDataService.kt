/*
 * Retrofit calls for the user's own listings: a paged list, deletion and the reasons offered for
 * deleting.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.myad.Delete
import com.lorvotro.data.entity.model.remote.myad.MyAds

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Path
import retrofit2.http.Query

interface MyAdsDataService {

    /**
     * All four query values are required and always sent.
     */
    @GET("v7.0.7/user/listings")
    fun myAds(
            @Query("p") pageNumber: Int,
            @Query("type") type: String,
            @Query("newInstall") newInstall: Int,
            @Query("flavor") flavor: String
    ): Single<MyAds>

    @HTTP(method = "DELETE", path = "v7.0.7/user/listings/{LISTING_ID}", hasBody = true)
    fun delete(
            @Path("LISTING_ID") adId: Long,
            @Body body: Delete.Request?
    ): Single<Delete.Response>

    @GET("v7.0.7/userfeedbacks/listing-remove-qas")
    fun getDeleteAdReasons(): Single<Delete.Reasons>
}

/*
 * Creates a listing with POST, replaces an existing one with PUT on its id, and reads one of the
 * user's posted listings.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.addetails.PostedAd
import com.lorvotro.data.entity.model.remote.postad.PostAd
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PostAdDataService {

    /**
     * The flavor query parameter is sent when creating a listing; editListing sends only the body
     * and id.
     */
    @POST("v7.0.7/listings")
    fun post(@Body postAd: PostAd.Request, @Query("flavor") flavor: String): Single<PostAd.Response?>

    @PUT("v7.0.7/listings/{id}")
    fun editListing(@Body postAd: PostAd.Request, @Path("id") adId: Long): Single<PostAd.Response?>

    @GET("v7.0.7/user/listings/{LISTING_ID}")
    fun getUserPostedAd(@Path(value = "LISTING_ID") id: Long): Single<PostedAd>
}

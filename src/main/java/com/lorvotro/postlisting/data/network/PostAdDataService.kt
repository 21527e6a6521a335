/*
 * Declares the Retrofit endpoints for listings: a multipart image upload, creating a listing,
 * editing a listing by id and fetching one of the user's posted listings. Each call is suspend, so
 * it must run in a coroutine, and HTTP errors arrive as thrown exceptions.
 */
package com.lorvotro.postlisting.data.network

import com.lorvotro.core.common.data.network.response.UploadImage
import okhttp3.RequestBody
import postlisting.request.PostAdRequest
import postad.data.PostAdResponse2
import postad.data.PostedAdData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface PostAdDataService {
    @Multipart
    @POST("v7.0.7/listings/images")
    suspend fun upload(@PartMap map: @JvmSuppressWildcards Map<String, RequestBody>): UploadImage

    /**
     * The flavor goes in the query string, separate from the JSON body.
     */
    @POST("v7.0.7/listings")
    suspend fun post(
        @Body postAd: PostAdRequest,
        @Query("flavor") flavor: String
    ): PostAdResponse2

    @PUT("v7.0.7/listings/{id}")
    suspend fun editListing(
        @Body postAd: PostAdRequest,
        @Path("id") adId: Long
    ): PostAdResponse2

    /**
     * Declared nullable so a response without a body returns null instead of throwing.
     */
    @GET("v7.0.7/user/listings/{LISTING_ID}")
    suspend fun getUserPostedAd(
        @Path(
            "LISTING_ID"
        ) id: Long
    ): PostedAdData?
}

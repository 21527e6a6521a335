/*
 * Retrofit declares the listing-detail calls: fetching a listing, its related ads and shops,
 * contact info and feedback panel, and posting resume, price offer and car verification requests.
 * Relative paths resolve against the Retrofit base URL, and each call yields an RxJava Single or
 * Completable.
 */
package com.lorvotro.data.network

import com.lorvotro.core.common.data.network.response.Ad
import com.lorvotro.data.entity.model.remote.addetails.AdDetails
import com.lorvotro.data.entity.model.remote.addetails.ContactInfo
import com.lorvotro.data.entity.model.remote.addetails.PriceSuggestionResponse
import com.lorvotro.data.entity.model.remote.addetails.SimilarShops
import com.lorvotro.data.entity.model.remote.myad.FeedbackPanel
import com.lorvotro.data.entity.model.remote.myad.MyAdCarVerification

import io.reactivex.Completable
import io.reactivex.Single

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface AdDetailsDataService {

    /**
     * Wrapping the result in Response lets the caller read the status code and error body, rather
     * than getting an HTTP error as a stream failure.
     */
    @GET("v7.0.7/listings/{id}")
    fun details(@Path("id") adId: Long): Single<Response<AdDetails>>

    @GET("v7.0.7/listings/{id}/similar-shops")
    fun similarShops(@Path("id") adId: Long): Single<SimilarShops>

    @GET("v7.0.7/user/listings/{id}")
    fun myAdDetails(@Path("id") adId: Long): Single<AdDetails>

    @GET("v7.0.7/listings/{listingId}/feedback-panel")
    fun getFeedbackPanel(@Path("listingId") listingId: Long): Single<FeedbackPanel>

    /**
     * contactType fills a path segment, referrer goes in the query string, and both captcha values
     * travel as request headers.
     */
    @GET("v7.0.7/listings/{id}/contact/{contactType}")
    fun listingContactInfo(
        @Path("id") id: Long,
        @Path("contactType") contactType: String,
        @Query("referrer") referrer: Int,
        @Header("X-CAPTCHA-TOKEN") captchaToken: String,
        @Header("X-CAPTCHA-CODE") captchaCode: String
    ): Single<ContactInfo>

    @GET("v7.0.7/listings/{id}/relateds")
    fun similarAds(@Path("id") id: Long): Single<List<Ad>>

    @GET("v7.0.7/listings/{id}/exclusive-realestate-relateds")
    fun shopOtherAds(@Path("id") id: Long): Single<List<Ad>>

    /**
     * The Completable discards any response body and only reports success or failure.
     */
    @POST("v7.0.7/listings/{LISTING_ID}/apply/{RESUME_ID}")
    fun resendResume(
        @Path("LISTING_ID") listingId: Long,
        @Path("RESUME_ID") resumeId: Long
    ): Completable

    /**
     * The caller passes the complete target in url, and no body is sent.
     */
    @POST
    fun sendSecureActivationRequest(@Url url: String): Single<PriceSuggestionResponse>

    /**
     * The string map is serialized by the configured converter as the request body.
     */
    @POST("v7.0.7/price-offer/buyer/{listingId}")
    fun sendSuggestedPrice(
        @Path("listingId") listingId: Long,
        @Body price: HashMap<String, String>
    ): Single<PriceSuggestionResponse>

    /**
     * A POST whose only input besides the listing id is the code query parameter.
     */
    @POST("v7.0.7/identification/car-insurance/{listingId}")
    fun verifyCarByInsuranceId(
        @Path("listingId") listingId: Long,
        @Query("code") code: Long
    ): Single<MyAdCarVerification>
}

/*
 * Declares the paid-feature HTTP endpoints that Retrofit turns into calls. Because they are
 * suspend functions returning a body type, they yield the parsed body and throw on a non-2xx
 * response.
 */
package com.lorvotro.promotion.data.network

import app.listing.data.ZaldeFenData
import app.listing.data.ZaldeFenPaymentRequestData
import app.listing.data.ZaldeFenPaymentResponseData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface BradaVelDataService {

    /**
     * For example, ("123", "home", 2) requests paid-feature/123/home?action=2 under the version
     * segment, with the path values URL-encoded.
     */
    @GET("v7.0.7/paid-feature/{LISTING_ID_OR_FEATURE}/{ROUTING_SOURCE}")
    suspend fun getBradaVel(
        @Path("LISTING_ID_OR_FEATURE") listingIdOrFeature: String,
        @Path("ROUTING_SOURCE") routingSource: String,
        @Query("action") action: Int
    ): ZaldeFenData

    /**
     * The listing id fills the path as a Long, and the request is serialized as the JSON-converted
     * body.
     */
    @POST("v7.0.7/paid-feature/{LISTING_ID}")
    suspend fun sendSelectedBradaVel(
        @Path("LISTING_ID") adId: Long,
        @Body bradaVelPayment: ZaldeFenPaymentRequestData,
        @Query("flavor") flavor: String
    ): ZaldeFenPaymentResponseData

    // interactive payment endpoint
    @POST("v7.0.7/paid-feature/interaction/{LISTING_ID}")
    suspend fun sendInteractiveBradaVel(
        @Path("LISTING_ID") adId: Long,
        @Body bradaVelPayment: ZaldeFenPaymentRequestData,
        @Query("flavor") flavor: String
    ): ZaldeFenData
}

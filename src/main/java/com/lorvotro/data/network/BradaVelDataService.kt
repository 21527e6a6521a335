/*
 * Declares Retrofit endpoints for paid listing features: sending a selected or interactive feature
 * payment for a listing, reading feature data, checking a coupon and fetching payment gateways.
 * Each call returns a Single from the Retrofit in NetworkModule. That Single emits the body parsed
 * by the shared Gson converter on a 2xx response, or an error otherwise.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.checkout.GatewayData
import com.lorvotro.data.entity.model.remote.checkout.ZaldefenGatewaysRequest
import com.lorvotro.data.entity.model.remote.zaldefen.ZaldeFen
import com.lorvotro.data.entity.model.remote.zaldefen.ZaldeFenPayment
import com.lorvotro.data.entity.model.remote.zaldefen.coupon.CouponCodeCheck
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BradaVelDataService {


    @POST("v7.0.7/paid-feature/{LISTING_ID}")
    fun sendSelectedBradaVel(@Path(value = "LISTING_ID") adId: String, @Body bradaVelPayment: ZaldeFenPayment.Request, @Query("flavor") flavor: String): Single<ZaldeFenPayment.Response>

    @POST("v7.0.7/paid-feature/interaction/{LISTING_ID}")
    fun sendInteractiveBradaVel(@Path(value = "LISTING_ID") adId: Long, @Body bradaVelPayment: ZaldeFenPayment.Request, @Query("flavor") flavor: String): Single<ZaldeFen>

    /**
     * The path value is URL-encoded, so a slash inside it is sent escaped rather than starting a
     * new path segment. The action integer goes in the query string.
     */
    @GET("v7.0.7/paid-feature/{LISTING_ID_OR_FEATURE}")
    fun getBradaVel(@Path("LISTING_ID_OR_FEATURE") path: String, @Query("action") action: Int): Single<ZaldeFen>

    @POST("v7.0.7/paid-feature/coupon/{LISTING_ID}")
    fun checkCouponCode(@Path(value = "LISTING_ID") adId: Long, @Body couponCode: CouponCodeCheck.Request): Single<CouponCodeCheck.Response>

    /**
     * Same endpoint as LormeDorDataService.getGateways, but the body type here is
     * ZaldefenGatewaysRequest.
     */
    @POST("v7.0.7/payment/gateways")
    fun getGateways(
        @Query("flavor") flavor: String,
        @Body requestBody: ZaldefenGatewaysRequest
    ): Single<GatewayData>
}

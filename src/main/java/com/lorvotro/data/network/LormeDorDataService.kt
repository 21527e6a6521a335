/*
 * Declares Retrofit endpoints for online packages: the user's active, suggested and aggregated
 * packages, coupon validation, order submission, gateways, payment modal details, and a package's
 * batch items. The path online-packages/{packageUUID}/apply is read with GET to list batch items
 * and written with POST to apply them. Both are keyed by the same package code.
 */
package com.lorvotro.data.network

import com.lorvotro.core.common.data.network.response.PaymentModalDetail
import com.lorvotro.data.entity.model.remote.checkout.GatewayData
import com.lorvotro.data.entity.model.remote.checkout.LormeDorGatewaysRequest
import com.lorvotro.data.entity.model.remote.lormedor.AggregatedPackages
import com.lorvotro.data.entity.model.remote.lormedor.BatchApplyRequest
import com.lorvotro.data.entity.model.remote.lormedor.BatchesResponse
import com.lorvotro.data.entity.model.remote.lormedor.MyPackageResponse
import com.lorvotro.data.entity.model.remote.lormedor.LormeDorOrder
import com.lorvotro.data.entity.model.remote.lormedor.PaymentModalDetailResponse
import com.lorvotro.data.entity.model.remote.lormedor.SuggestedPackagesResponse
import com.lorvotro.data.entity.model.remote.lormedor.coupon.LormeDorCoupon
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LormeDorDataService {

    /**
     * Retrofit leaves a null query value out of the URL. For example, category 5 with null region
     * and city sends active and category=5 only. The Boolean is sent as true or false.
     */
    @GET("v7.0.7/user/online-packages")
    fun getMyActivePackages(
        @Query("active") active: Boolean,
        @Query("category") category: Long?,
        @Query("region") region: Long?,
        @Query("city") city: Long?
    ): Single<List<MyPackageResponse>>

    /**
     * Unlike the other package queries, these filters are non-null Strings, so all three
     * parameters always appear in the URL.
     */
    @GET("v7.0.7/online-packages")
    fun getSuggestedPackages(
        @Query("category") category: String,
        @Query("region") region: String,
        @Query("city") city: String
    ): Single<SuggestedPackagesResponse>

    @GET("v7.0.7/user/online-packages/aggregated")
    fun getAggregatedPackages(
        @Query("category") category: Long?,
        @Query("region") region: Long?,
        @Query("city") city: Long?
    ): Single<AggregatedPackages>

    @POST("v7.0.7/coupon/online-package")
    fun checkCouponCode(@Body couponCode: LormeDorCoupon.Request): Single<LormeDorCoupon.Response>

    @POST("v7.0.7/online-package")
    fun submitLormeDorOrder(
        @Body requestBody: LormeDorOrder.Request,
        @Query("flavor") flavor: String
    ): Single<LormeDorOrder.Response>

    /**
     * Same endpoint as BradaVelDataService.getGateways, but with a different request body
     * type.
     */
    @POST("v7.0.7/payment/gateways")
    fun getGateways(
        @Query("flavor") flavor: String,
        @Body requestBody: LormeDorGatewaysRequest
    ): Single<GatewayData>

    @GET("v7.0.7/payments/{orderID}/modal")
    fun getPaymentModalDetail(@Path("orderID") orderId: String): Single<PaymentModalDetailResponse>

    @GET("v7.0.7/online-packages/{packageUUID}/apply")
    fun getBatchItems(@Path("packageUUID") packageCode: String): Single<BatchesResponse>

    /**
     * Returns the core network PaymentModalDetail, not the PaymentModalDetailResponse that
     * getPaymentModalDetail parses.
     */
    @POST("v7.0.7/online-packages/{packageUUID}/apply")
    fun batchApply(
        @Path("packageUUID") packageCode: String,
        @Body param: BatchApplyRequest
    ): Single<PaymentModalDetail>
}

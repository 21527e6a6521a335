/*
 * Fetches rating info and submits ratings, either for an item named by type and typeId or for a
 * purchase named by invoice number. Both submits return Completable, which completes on a 2xx
 * status and ignores the body.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.rate.NormalRateItemInfo
import com.lorvotro.data.entity.model.remote.rate.SecurPurchaseRateItemInfo
import com.lorvotro.data.entity.model.remote.rate.SubmitRate
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RateDataService {

    @GET("v7.0.7/rate/info")
    fun getNormalRateInfo(
        @Query("type") rateType: String,
        @Query("typeId") typeId: String,
        @Query("calls") calls: String
    ): Single<NormalRateItemInfo>

    @POST("v7.0.7/rate")
    fun submitRate(@Body rate: SubmitRate): Completable

    @GET("v7.0.7/rate/info/{invoiceNumber}")
    fun getDranoLinRateInfo(@Path("invoiceNumber") invoiceNumber: String): Single<SecurPurchaseRateItemInfo>

    /**
     * Passing an invoice number to this submitRate overload sends the same SubmitRate body to
     * rate/{invoiceNumber} instead of rate.
     */
    @POST("v7.0.7/rate/{invoiceNumber}")
    fun submitRate(
        @Body rate: SubmitRate,
        @Path("invoiceNumber") invoiceNumber: String
    ): Completable
}

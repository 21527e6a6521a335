/*
 * Retrofit calls that report in-app purchase outcomes to the server. Verified purchases go as a
 * list in one request body, and a cancellation goes as a single payload. Each call returns one
 * parsed response as an RxJava Single.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.purchase.InAppPurchaseCancelStatusEntity
import com.lorvotro.data.entity.model.remote.purchase.InAppPurchaseEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface InAppPurchaseDataService {


    @POST("v7.0.7/paid-feature/verify/direct")
    fun sendZaldeFenPurchaseResult(@Body purchases: List<InAppPurchaseEntity.Request>)
            : Single<InAppPurchaseEntity.Response>


    @POST("v7.0.7/paid-feature/failed/direct")
    fun sendInAppPurchaseCancelStatus(@Body developerPayload: InAppPurchaseCancelStatusEntity.Request)
            : Single<InAppPurchaseCancelStatusEntity.Response>
}

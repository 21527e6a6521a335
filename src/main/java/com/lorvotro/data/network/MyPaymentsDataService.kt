/*
 * Loads the user's payments one page at a time through the p query parameter, and a single
 * payment's details by its id in the path.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.mypayments.MyPaymentDetails
import com.lorvotro.data.entity.model.remote.mypayments.MyPayments

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MyPaymentsDataService {

    @GET("v7.0.7/user/payments")
    fun getMyPayments(@Query("p") page: Int): Single<MyPayments>

    @GET("v7.0.7/user/payments/{id}")
    fun getPaymentDetails(@Path("id") id: Long): Single<MyPaymentDetails>
}

/*
 * Reads the wallet credit balance and requests a wallet charge. The amount goes as a GET query
 * parameter, so a price of 50000 is sent as amount=50000.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.paymentways.ChargeWalletResponse
import com.lorvotro.data.entity.model.remote.paymentways.CreditBalance
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface PaymentWaysDataService {
    @GET("v7.0.7/wallet/balance")
    fun getCreditBalance(): Single<CreditBalance>

    @GET("v7.0.7/payment/charge-wallet")
    fun chargeApWallet(@Query("amount") price: Long): Single<ChargeWalletResponse>
}

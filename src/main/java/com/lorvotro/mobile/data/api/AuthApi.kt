/*
 * Retrofit declarations for phone-number authentication. Each method posts its request object as
 * the body to a path under auth/ and returns a Single that emits the converted response. Import
 * aliases give the shared item classes names by role, and the two resend calls leave their
 * response untyped.
 */
package com.lorvotro.mobile.data.api

import com.lorvotro.mobile.items.OKResponseItem as AuthResponse
import com.lorvotro.mobile.items.RetrofitItems.Pincode as PinVerificationRequest
import com.lorvotro.mobile.items.RetrofitItems.Token as ResendCodeRequest
import com.lorvotro.mobile.items.RetrofitItems.User as LoginRegisterRequest
import com.lorvotro.mobile.items.RetrofitItems.Username as StateRequest
import com.lorvotro.mobile.items.mv3.UserItem as PinVerificationResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    @POST("auth/number")
    fun loginRegister(@Body request: LoginRegisterRequest): Single<AuthResponse>

    @POST("auth/number-verification")
    fun sendPinCode(@Body request: PinVerificationRequest): Single<PinVerificationResponse>

    @POST("auth/state-request")
    fun stateRequest(@Body request: StateRequest): Single<AuthResponse>

    /**
     * Both resend endpoints take the same request type and differ only by path.
     */
    @POST("auth/resend")
    fun resendCode(@Body request: ResendCodeRequest): Single<Any>

    @POST("auth/ivr-request")
    fun resendCodeViaCall(@Body request: ResendCodeRequest): Single<Any>
}

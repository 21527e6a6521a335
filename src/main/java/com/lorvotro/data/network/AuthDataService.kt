/*
 * Retrofit calls for the auth flow: state request, number verification, IVR call request and
 * resend, each posting a typed Request body.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.auth.Call
import com.lorvotro.data.entity.model.remote.auth.Login
import com.lorvotro.data.entity.model.remote.auth.Resend
import com.lorvotro.data.entity.model.remote.auth.Verify

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface AuthDataService {

    @POST("v7.0.7/auth/state-request")
    fun login(@Body requestBody: Login.Request): Single<Login.Response>

    @POST("v7.0.7/auth/number-verification")
    fun verify(@Body requestBody: Verify.Request): Single<Verify.Response>

    /**
     * This call returns Completable, so any response body is ignored and only success or failure
     * is reported.
     */
    @POST("v7.0.7/auth/ivr-request")
    fun call(@Body requestBody: Call.Request): Completable

    @POST("v7.0.7/auth/resend")
    fun resend(@Body requestBody: Resend.Request): Single<Resend.Response>
}

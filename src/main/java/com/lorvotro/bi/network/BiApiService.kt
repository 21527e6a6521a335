/*
 * Declares the Retrofit call that POSTs an event body to a full URL given per call.
 */
package com.lorvotro.bi.network

import com.lorvotro.bi.entity.model.BiResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface BiApiService {
    @POST
    suspend fun sendEvents(@Body biResponseBody: BiResponseBody, @Url url: String)
}

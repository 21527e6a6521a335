/*
 * Loads and submits dynamic forms at URLs the caller gives. The posted body is a nullable map
 * whose values may be null, and @JvmSuppressWildcards keeps the value type as Any.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.form.FormResponse
import com.lorvotro.data.entity.model.remote.form.GenericFormResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface FormDataService {

    @GET
    fun getFormData(@Url url: String): Single<GenericFormResponse>

    @POST
    fun postFormData(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any?>?): Single<FormResponse>

}

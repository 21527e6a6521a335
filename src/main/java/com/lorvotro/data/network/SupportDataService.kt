/*
 * Retrofit endpoints for support: fetch the feedback form, and post a filled-in form as a
 * free-form map to the feedback endpoint.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.support.FeedbackForm
import com.lorvotro.data.entity.model.remote.support.SupportChatResponse
import io.reactivex.Single
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Without this, Kotlin exposes Map<String, Any> to Java as Map<String, ? extends Object>, and
 * Retrofit rejects wildcard parameter types.
 */
@JvmSuppressWildcards
interface SupportDataService {

    @GET("v7.0.7/support/form")
    fun getFeedbackForm(): Single<FeedbackForm>

    @POST("v7.0.7/general/feedback-crm")
    fun sendFeedbackToCrm(
        @Body request: Map<String, Any>
    ): Single<SupportChatResponse>

}

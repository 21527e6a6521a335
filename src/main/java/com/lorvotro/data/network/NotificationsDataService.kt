/*
 * Reads the unread chat count as a Single and posts an FCM token with a suspend call. That call
 * returns Response, so a non-2xx status does not throw and callers must check isSuccessful.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.chat.UnreadCount
import com.lorvotro.data.entity.model.remote.notifications.FcmToken
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface NotificationsDataService {

    @GET("v7.0.7/chat/unread-messages-count")
    fun getUnreadCount(): Single<UnreadCount>

    @POST("v7.0.7/general/notification")
    suspend fun sendFirebaseToken(@Body token: FcmToken.Request): Response<Any>
}

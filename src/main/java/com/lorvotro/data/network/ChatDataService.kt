/*
 * Retrofit declares the chat REST calls: loading listing chat details, creating, fetching,
 * listing, blocking, unblocking and archiving rooms, plus sending suggested messages, uploading
 * files and reading the user's jid. Rooms are addressed by String ids in paths and listings by
 * Long ids, except createRoom, which takes its listing id as a String.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.addetails.ChatSuggestion
import com.lorvotro.data.entity.model.remote.chat.ChatBlockReasons
import com.lorvotro.data.entity.model.remote.chat.ChatBlockRequestBody
import com.lorvotro.data.entity.model.remote.chat.DiscardChatRateRequest
import com.lorvotro.data.entity.model.remote.chat.SendChatSuggestionRequestBody
import com.lorvotro.data.entity.model.remote.chat.UploadFile
import com.lorvotro.data.entity.model.remote.mychats.Chat
import com.lorvotro.data.entity.model.remote.mychats.ChatDetails
import com.lorvotro.data.entity.model.remote.mychats.ChatList
import com.lorvotro.data.entity.model.remote.mychats.JidItem

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatDataService {
    /**
     * message is sent as a query parameter on this GET.
     */
    @GET("v7.0.7/chat/listings/{listingId}")
    fun getChatDetails(
        @Path("listingId") listingId: Long,
        @Query("message") message: String
    ): Single<ChatDetails>

    @POST("v7.0.7/chat/create-room/{listingId}")
    fun createRoom(@Path("listingId") listingId: String): Single<Chat>

    @PUT("v7.0.7/chat/unblock/{roomId}")
    fun unblockRoom(@Path("roomId") chatRoom: String): Completable

    @HTTP(method = "PUT", path = "v7.0.7/chat/block/{roomId}", hasBody = true)
    fun blockRoom(
        @Path("roomId") chatRoom: String,
        @Body body: ChatBlockRequestBody
    ): Completable

    /**
     * page is always sent, and each null filter is left out of the query string, so only the
     * chosen filters narrow the list.
     */
    @GET("v7.0.7/chat/rooms")
    fun getRooms(
        @Query("page") page: Int,
        @Query("type") type: String?,
        @Query("isowner") isOwner: Boolean?,
        @Query("paid") paid: Boolean?,
        @Query("sending") sending: Boolean?,
        @Query("ended") ended: Boolean?,
        @Query("settled") settled: Boolean?
    ): Single<ChatList>

    @GET("v7.0.7/chat/rooms/{roomId}")
    fun getRoom(@Path("roomId") roomId: String): Single<Chat>

    @GET("v7.0.7/chat/suggestion")
    fun getChatSuggestion(@Query("listingId") listingId: Long): Single<ChatSuggestion>

    @POST("v7.0.7/chat/message")
    fun sendChatSuggestion(@Body body: SendChatSuggestionRequestBody): Completable

    @POST("v7.0.7/discard-rate")
    fun discardShowChatRate(@Body body: DiscardChatRateRequest): Completable

    @GET("v7.0.7/chat/jid")
    fun getUserJid(): Single<JidItem>

    @Multipart
    @POST("v7.0.7/chat/upload/{room-jid}")
    fun uploadFile(
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Path("room-jid") roomJid: String
    ): Observable<UploadFile>

    @GET("v7.0.7/chat/block-reasons")
    fun getBlockReasons(): Single<ChatBlockReasons>

    @PUT("v7.0.7/chat/archive/{roomId}")
    fun archiveRoom(@Path("roomId") roomId: String): Completable
}

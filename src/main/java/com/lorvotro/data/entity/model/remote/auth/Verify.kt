/*
 * A verify request pairs a PIN with a token, and its response carries user identity, keys and chat
 * settings.
 */
package com.lorvotro.data.entity.model.remote.auth

import com.google.gson.annotations.SerializedName

sealed class Verify {
    /**
     * Gson writes pin under the JSON key mobilePIN.
     */
    data class Request(
        @SerializedName("mobilePIN") val pin: String,
        val token: String
    ) : Verify()

    /**
     * Gson reads the JSON keys x-ticket and userID into these two properties.
     */
    data class Response(
        @SerializedName("x-ticket") val xTicket: String,
        @SerializedName("userID") val userId: Long,
        val emailAddress: String,
        val mobileNumber: String,
        val notificationKey: String,
        val chat: Chat
    ) : Verify()
}

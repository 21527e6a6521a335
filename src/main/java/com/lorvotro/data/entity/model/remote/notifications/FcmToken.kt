/*
 * Gson request body that carries the push token under the pushID key.
 */
package com.lorvotro.data.entity.model.remote.notifications

import com.google.gson.annotations.SerializedName

sealed class FcmToken {
    data class Request(
        @SerializedName("pushID") val token: String
    ) : FcmToken()
}

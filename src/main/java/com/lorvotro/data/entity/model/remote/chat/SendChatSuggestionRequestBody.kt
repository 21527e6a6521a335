/*
 * Gson request body pairing a suggestion message with a listing id; both default to null.
 */
package com.lorvotro.data.entity.model.remote.chat

import com.google.gson.annotations.SerializedName

data class SendChatSuggestionRequestBody(
    @SerializedName(value = "message")
    val message: String? = null,
    @SerializedName(value = "listingId")
    val listingId: Long? = null,
)

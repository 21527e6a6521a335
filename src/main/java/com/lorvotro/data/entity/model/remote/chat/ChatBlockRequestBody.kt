/*
 * Gson maps id to the JSON key ReasonId and input to Detail, so renaming properties leaves the
 * wire format unchanged.
 */
package com.lorvotro.data.entity.model.remote.chat

import com.google.gson.annotations.SerializedName

data class ChatBlockRequestBody constructor(
    @SerializedName("ReasonId")
    val id: Long,
    @SerializedName("Detail")
    val input: String?
)

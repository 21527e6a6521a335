/*
 * Wraps the chat page found under the JSON key "data" for Gson.
 */
package com.lorvotro.data.entity.model.remote.mychats

import com.google.gson.annotations.SerializedName

data class ChatList(
    @field:SerializedName("data")
    val chatData: ChatData
)

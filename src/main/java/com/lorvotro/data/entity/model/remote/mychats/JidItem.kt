/*
 * Carries a user's chat id string, read from the JSON key userChatId.
 */
package com.lorvotro.data.entity.model.remote.mychats

import com.google.gson.annotations.SerializedName

data class JidItem(
    @field:SerializedName("userChatId")
    val userChatId: String
)

package com.lorvotro.data.entity.model.remote.mychats

import J0.c

/**
 * userChatId is a String, not numeric like the Long and Int ids elsewhere.
 */
data class JidItem(
    @field:c("userChatId")
    val userChatId: String
)

package com.lorvotro.data.entity.model.remote.mychats

import J0.c

/**
 * A plain wrapper: chatData is its only field.
 */
data class ChatList(
    @field:c("data")
    val chatData: ChatData
)

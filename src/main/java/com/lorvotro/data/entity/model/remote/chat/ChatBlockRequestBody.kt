package com.lorvotro.data.entity.model.remote.chat

import J0.c

/**
 * id carries a ChatBlockReason id; input is optional and may be null.
 */
data class ChatBlockRequestBody constructor(
    @c("ReasonId")
    val id: Long,
    @c("Detail")
    val input: String?
)

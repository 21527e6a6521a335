/*
 * Groups a list of ChatBlockReason entries under one shared title string.
 */
package com.lorvotro.data.entity.model.remote.chat

data class ChatBlockReasons constructor(
    val title: String,
    val reasons: List<ChatBlockReason>
)

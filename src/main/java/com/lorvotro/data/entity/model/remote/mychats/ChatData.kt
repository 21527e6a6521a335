/*
 * Holds one page of chats with total, limit and optional support chat.
 */
package com.lorvotro.data.entity.model.remote.mychats

data class ChatData(
    val total: Int,
    val limit: Int,
    val list: List<Chat>,
    val supportChat: Chat? = null
)

/*
 * Same shape as ChatSupport, a single nullable message string, but kept as a distinct type.
 */
package com.lorvotro.data.entity.model.remote.chat

data class ChatSupportAttribute constructor(
    val message: String?
)

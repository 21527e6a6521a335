/*
 * Tells whether a batch holds at least one message from the captured chat's room; an empty batch,
 * or one where no roomId matches, gives false.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.data.entity.model.remote.chat.Message
import com.lorvotro.data.entity.model.remote.mychats.Chat

private class RoomMessageMatcher(
    private val chat: Chat
) : (List<Message>) -> Boolean {
    override fun invoke(messages: List<Message>): Boolean = when {
        messages.isNotEmpty() -> {
            messages.any { message ->
                message.roomId == chat.roomId
            }
        }
        else -> false
    }
}

/*
 * Keeps only the messages whose roomId equals the captured chat's roomId, in their original order,
 * in a new list; empty input or no match gives an empty list.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.data.entity.model.remote.chat.Message
import com.lorvotro.data.entity.model.remote.mychats.Chat

internal class LoadedRoomMessagesFilter(
    private val chat: Chat
) : (List<Message>) -> List<Message> {
    override fun invoke(messages: List<Message>): List<Message> =
        messages.fold(mutableListOf()) { result, message ->
            result.apply {
                message
                    .takeIf { it.roomId == chat.roomId }
                    ?.run { add(this) }
            }
        }
}

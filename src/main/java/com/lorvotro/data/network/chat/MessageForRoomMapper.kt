/*
 * Produces a message for a given chat by calling clone on the captured message with that chat's
 * roomId.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.data.entity.model.remote.chat.Message
import com.lorvotro.data.entity.model.remote.mychats.Chat

private class MessageForRoomMapper(
    private val message: Message
) : (Chat) -> Message {

    override fun invoke(chat: Chat): Message = message.clone(chat.roomId)
}

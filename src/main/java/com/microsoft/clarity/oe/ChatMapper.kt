package com.microsoft.clarity.oe

import com.lorvotro.data.entity.mapper.toChat
import com.lorvotro.data.entity.model.remote.mychats.Chat
import com.lorvotro.domain.entity.chat.ChatObject

/**
 * The older data layer's domain-to-remote chat mapper.
 */
object ChatMapper {
    /** The chat as the xmpp service and the chat API take it. */
    @JvmStatic
    fun toRemoteChat(chat: ChatObject): Chat = chat.toChat()
}

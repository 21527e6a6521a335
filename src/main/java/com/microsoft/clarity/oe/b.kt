package com.microsoft.clarity.oe

import com.lorvotro.data.entity.mapper.toChat
import com.lorvotro.data.entity.model.remote.mychats.Chat
import com.lorvotro.domain.entity.chat.ChatObject

/**
 * The older data layer's domain-to-remote chat mapper, called by its short name.
 */
object b {
    /** The chat as the xmpp service and the chat API take it. */
    @JvmStatic
    fun a(chat: ChatObject): Chat = chat.toChat()
}

package app.chat.usecase

import com.lorvotro.domain.entity.chat.ChatObject

/** The chat and the id of the last message read in it. */
data class MarkChatAsReadParams(val chat: ChatObject, val lastMessageId: String)

package chatusecase

import com.lorvotro.domain.entity.chat.ChatObject

/**
 * An empty lastId loads the history from the newest message.
 */
data class LoadChatHistoryParams(
    val chat: ChatObject,
    val lastId: String
)

package app.chat2

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * A room action picked for the chat with roomId.
 */
class ChatArchiveAction(val roomId: String) : AdapterItem {
    override fun getType(): ActionType = ActionType.CHAT_ARCHIVE
}

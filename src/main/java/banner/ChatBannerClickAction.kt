package banner

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * A tap on the empty-state banner of the "buy" chat tab; the chat list opens the matching search.
 */
class ChatBannerClickAction : AdapterItem {
    override fun getType(): ActionType = ActionType.CHAT_EMPTY_BUY
}

package banner

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * A tap on the empty-state banner of any other chat tab; the chat list opens the help page.
 */
class ChatBannerDismissAction : AdapterItem {
    override fun getType(): ActionType = ActionType.CHAT_EMPTY_SELL
}

package app.chat.adapter

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * A tap on a block reason row (ChatBlockReasonItem); id is the tapped reason's.
 */
class AdFavoriteEvent(val id: Long) : AdapterItem {
    override fun getType(): ActionType = ActionType.CHAT_BLOCK_REASON
}

package app.filteraction

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * A chat-list filter toggled in the filter popup; value is the box's checked state.
 */
class SendingFilterAction(val value: Boolean) : AdapterItem {
    override fun getType(): ActionType = ActionType.CHAT_FILTER_SENDING
}

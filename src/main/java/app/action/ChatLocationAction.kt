/*
 * Wraps one location message from chat as a value-compared adapter item of the chat-location type.
 */
package app.action

import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class ChatLocationAction(
    val message: MessageObject.LocationMessageObject
) : AdapterItem {

    override fun getType(): ActionType = ActionType.CHAT_LOCATION
}

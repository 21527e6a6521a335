/*
 * Pairs a chat object with its isC2C flag as a value-compared adapter chat action.
 */
package app.action

import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class ChatAction(
    val chat: ChatObject,
    val isC2C: Boolean
) : AdapterItem {
    override fun getType(): ActionType = ActionType.CHAT
}

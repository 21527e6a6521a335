/*
 * Carries the message of a chat suggestion whose send was clicked, for adapter dispatch.
 */
package app.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class AdDetailsChatSuggestionSendClickedAction(val message: String) : AdapterItem {
    override fun getType(): ActionType = ActionType.AD_DETAILS_CHAT_SUGGESTION_SEND_CLICKED
}

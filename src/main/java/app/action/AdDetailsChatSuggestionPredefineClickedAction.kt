/*
 * Carries a predefined chat-suggestion message, typed so the adapter routes it as that click.
 */
package app.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class AdDetailsChatSuggestionPredefineClickedAction(val message: String) : AdapterItem {
    override fun getType(): ActionType = ActionType.AD_DETAILS_CHAT_SUGGESTION_PREDEFINE_CLICKED
}

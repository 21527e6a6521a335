package app.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * Plain class: two clicks with the same message are not equal.
 */
class AdDetailsChatSuggestionPredefineClickedAction(val message: String) : AdapterItem {
    override val type: ActionType
        get() = ActionType.AD_DETAILS_CHAT_SUGGESTION_PREDEFINE_CLICKED
}

/*
 * Carries a tapped predefined reply as an adapter item.
 */
package app.chat2

import com.lorvotro.domain.entity.chat.PredefinedMessageObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/** A predefined reply tapped, with its reply. */
data class PredefinedMessageAction(val data: PredefinedMessageObject) : AdapterItem {
    /**
     * The tag is fixed, and equality comes from data, as in any data class.
     */
    override fun getType(): ActionType = ActionType.PRE_DEFINED_MESSAGE
}

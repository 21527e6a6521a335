/*
 * An adapter item holding one chat object; getType always returns ActionType.PRICE_SUGGESTION.
 */
package app.action

import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class PriceSuggestionAction(val chat: ChatObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.PRICE_SUGGESTION
}

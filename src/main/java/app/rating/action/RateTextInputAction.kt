/*
 * Adapter item reporting RATE_TEXT_INPUT with a name and a string value; equality compares both
 * fields.
 */
package app.rating.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class RateTextInputAction(
        val name: String,
        val value: String
) : AdapterItem {
    override fun getType(): ActionType {
        return ActionType.RATE_TEXT_INPUT
    }
}

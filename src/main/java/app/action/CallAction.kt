/*
 * Carries a phone number and an optional source as a value-compared call action.
 */
package app.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class CallAction(val phone: String, val source: String?) : AdapterItem {
    override fun getType(): ActionType = ActionType.CALL
}

/*
 * Holds non-null text as a value-compared adapter item of the leasing type.
 */
package app.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class LeasingAction(val data: String) : AdapterItem {
    override fun getType(): ActionType = ActionType.LEASING
}

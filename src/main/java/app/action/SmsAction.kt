/*
 * Holds possibly null text as a value-compared adapter item of the SMS type.
 */
package app.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class SmsAction(val data: String?) : AdapterItem {
    override fun getType(): ActionType = ActionType.SMS
}

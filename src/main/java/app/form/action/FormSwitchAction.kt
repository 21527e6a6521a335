/*
 * Carries a switch's name and on/off value as an adapter item of type FORM_SWITCH.
 */
package app.form.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class FormSwitchAction(
    val name: String,
    val value: Boolean
) : AdapterItem {
    override fun getType(): ActionType {
        return ActionType.FORM_SWITCH
    }
}

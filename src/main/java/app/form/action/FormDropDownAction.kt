/*
 * Carries a chosen drop-down option, identified by component and option ids, as a FORM_DROP_DOWN
 * adapter item.
 */
package app.form.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class FormDropDownAction(
    val name: String,
    val componentId: Long,
    val optionId: Long
) : AdapterItem {
    override fun getType(): ActionType {
        return ActionType.FORM_DROP_DOWN
    }
}

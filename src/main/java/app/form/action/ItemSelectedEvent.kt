package app.form.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/** A form field got a value: its id no longer blocks the submit button. */
data class ItemSelectedEvent(
    val id: Long
) : AdapterItem {
    override fun getType(): ActionType {
        return ActionType.FORM_LOCATION_VALUE
    }
}

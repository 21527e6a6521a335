/*
 * Wraps a location name as an adapter item that always reports the FORM_LOCATION type.
 */
package app.form.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class FormLocationAction(
    val name: String
) : AdapterItem {
    override fun getType(): ActionType {
        return ActionType.FORM_LOCATION
    }
}

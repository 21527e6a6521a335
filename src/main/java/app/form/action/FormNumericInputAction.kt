/*
 * Pairs a numeric input's id with its entered value, kept as a String, as a FORM_NUMERIC_INPUT
 * item.
 */
package app.form.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class FormNumericInputAction(
    val name: String,
    val id: Long,
    val value: String
) : AdapterItem {

    override fun getType(): ActionType {
        return ActionType.FORM_NUMERIC_INPUT
    }
}

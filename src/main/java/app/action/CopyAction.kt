/*
 * Holds text as a value-compared adapter item of the copy type.
 */
package app.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class CopyAction(val text: String) : AdapterItem {
    override fun getType(): ActionType = ActionType.COPY
}

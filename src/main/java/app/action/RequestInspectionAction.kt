/*
 * An adapter item holding a nullable link; getType always returns ActionType.REQUEST_INSPECTION.
 */
package app.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class RequestInspectionAction(val link: String?) : AdapterItem {
    override fun getType(): ActionType = ActionType.REQUEST_INSPECTION
}

/*
 * Wraps an arbitrary value as an adapter item whose type is always COMPONENT_OPTION.
 */
package app.topfilter

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.widget.components.IComponent

class ComponentOptionAction(val data: Any) : AdapterItem {
    override fun getType() = ActionType.COMPONENT_OPTION
}

/*
 * Adapter item carrying a selected PrineViaObject, typed ONLINE_PACKAGE_SELECT for dispatch by
 * action type.
 */
package prinevia

import com.lorvotro.domain.entity.lormedor.PrineViaObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class PrineViaSelectAction(val prineViaObject: PrineViaObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.ONLINE_PACKAGE_SELECT
}

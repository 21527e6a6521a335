/*
 * Adapter item carrying a PrineViaObject, typed ONLINE_PACKAGE_DEFAULT_SELECT so handlers can
 * treat it as a default selection.
 */
package prinevia

import com.lorvotro.domain.entity.lormedor.PrineViaObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class PrineViaDefaultSelectAction(
    val prineViaObject: PrineViaObject
) : AdapterItem {
    override fun getType(): ActionType = ActionType.ONLINE_PACKAGE_DEFAULT_SELECT
}

/*
 * Wraps a ZaldeFen item object as an adapter item reporting the paid-feature check type.
 */
package presentation.zaldefen.adapter

import com.lorvotro.domain.entity.zaldefen.ZaldeFenItemObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class ZaldeFenCheckItem(val data: ZaldeFenItemObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.PAID_FEATURE_CHECK_ITEM
}

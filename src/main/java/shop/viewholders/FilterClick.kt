package shop.viewholders

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * A tap on the shop list's category filter row (ActionClickListener kind 6); it carries no data.
 */
class FilterClick : AdapterItem {
    override fun getType(): ActionType = ActionType.FILTER
}

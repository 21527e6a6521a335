package statistics

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * A click in an ad's statistics: the row's bottom sheet ([ActionType.BOTTOM_SHEET_STATISTICS]) or
 * one of its bump buttons ([ActionType.LEADS_AND_VIEWS_BUMP], [ActionType.LEADS_AND_VIEWS_ALL_BUMPS]).
 */
class StatisticsAction(private val actionType: ActionType) : AdapterItem {
    override fun getType(): ActionType = actionType
}

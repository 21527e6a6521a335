package adapter

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * Sent when an ad's statistics panel opens.
 */
class MyAdStatisticsAction : AdapterItem {
    override fun getType() = ActionType.MY_AD_STATISTICS
}

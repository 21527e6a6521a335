package actions

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * Emitted by a filter grid when its "nearest" option (attribute id 4) is tapped.
 */
class NearestClickEvent : AdapterItem {
    override fun getType() = ActionType.LOCATION_TRIGGER
}

package app.location.adapter

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * Sent by the location header's automatic-finder button; the location screens answer it by asking
 * for the location permission.
 */
class ClearSearchAction : AdapterItem {
    override fun getType(): ActionType = ActionType.AUTO_DETECTION
}

/*
 * Adapter action carrying a DistrictObject whose checkbox selection changed, reported with type
 * DISTRICT_SELECTION.
 */
package app.district

import com.lorvotro.domain.entity.DistrictObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class DistrictSelectionActionItem(val data: DistrictObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.DISTRICT_SELECTION
}

/*
 * Adapter action carrying a chosen DistrictObject, reported with type DISTRICT.
 */
package app.district

import com.lorvotro.domain.entity.DistrictObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class DistrictActionItem(val data: DistrictObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.DISTRICT
}

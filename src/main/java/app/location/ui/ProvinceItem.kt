/*
 * Wraps a province as an adapter item tagged with the PROVINCE action type.
 */
package app.location.ui

import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class ProvinceItem(val province: ProvinceObject) : AdapterItem {

    override fun getType(): ActionType {
        return ActionType.PROVINCE
    }
}

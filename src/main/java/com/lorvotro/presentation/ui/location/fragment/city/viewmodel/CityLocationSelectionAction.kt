/*
 * Wraps an optional CityObject as an adapter item whose type is always SELECT_CITY_LOCATION.
 */
package com.lorvotro.presentation.ui.location.fragment.city.viewmodel

import com.lorvotro.domain.entity.CityObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class CityLocationSelectionAction(
    val cityObject: CityObject?
) : AdapterItem {

    override fun getType(): ActionType {
        return ActionType.SELECT_CITY_LOCATION
    }
}

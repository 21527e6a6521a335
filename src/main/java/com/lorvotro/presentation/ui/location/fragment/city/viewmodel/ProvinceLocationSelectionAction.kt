package com.lorvotro.presentation.ui.location.fragment.city.viewmodel

import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * Adapter item carrying one province picked from a suggestion.
 */
data class ProvinceLocationSelectionAction(
    val province: ProvinceObject?
) : AdapterItem {

    override fun getType(): ActionType {
        return ActionType.SELECT_PROVINCE_LOCATION
    }
}

/*
 * Carries the outcome of a location choice as an adapter item of type LOCATION_SELECTION: the
 * request type it came from, the chosen province, cities, optional district and all-locations
 * entries, plus which step comes next.
 */
package com.lorvotro.presentation.ui.location.fragment.city.viewmodel

import com.lorvotro.domain.entity.AllLocationsObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.DistrictObject
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class LocationSelectionAction(
        val from: Int,
        val province: ProvinceObject?,
        val cities: List<CityObject>,
        val district: DistrictObject?,
        val allLocations: List<AllLocationsObject?>,
        val type: LocationSelectionType
) : AdapterItem {

    override fun getType(): ActionType {
        return ActionType.LOCATION_SELECTION
    }
}

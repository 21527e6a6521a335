/*
 * Applies a city, province and district choice. A null district list does nothing. An empty list
 * falls back to applyLocation without districts. A non-empty list only sets the districts on the
 * serp filter and reapplies the filters.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import com.lorvotro.domain.entity.CityAndProvinceObject
import com.lorvotro.domain.entity.support.CityAndProvinceAndDistrictObject

class CityAndProvinceAndDistrictHandler(private val fragment: FilterFragment) :
    (CityAndProvinceAndDistrictObject) -> Unit {
    override fun invoke(p1: CityAndProvinceAndDistrictObject) {
        // A null districtsIds leaves every filter unchanged.
        p1.districtsIds?.let { districtIds ->
            if (districtIds.isEmpty()) {
                fragment.applyLocation(
                    CityAndProvinceObject(
                        p1.cities, p1.provinceId,
                        null,
                        p1.regions
                    )
                )
            } else {
                val viewModel = fragment.viewModel
                val districts = districtIds.toMutableList()
                if (districts.isNotEmpty()) {
                    viewModel.serpFilter =
                        viewModel.serpFilter.withDistricts(districts)
                    // Publishes the updated filter to serpFilterLiveData so its observers see the
                    // new districts; on this path the cities and province in p1 are not applied.
                    viewModel.serpFilterLiveData.value = viewModel.serpFilter
                }
                fragment.applyFilters(false)
            }
        }
    }
}

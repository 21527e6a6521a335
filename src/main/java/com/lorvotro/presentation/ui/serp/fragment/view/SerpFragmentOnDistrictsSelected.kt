/*
 * Applies a district choice returned to the SERP, then clears its back-stack value in every case.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.domain.entity.RegionObject
import com.lorvotro.domain.entity.support.CityAndProvinceAndDistrictObject
import com.lorvotro.presentation.common.extension.removeCurrentBackStackValue

class SerpFragmentOnDistrictsSelected(private val fragment: SerpFragment) : Function1<CityAndProvinceAndDistrictObject, Unit> {
    override fun invoke(p1: CityAndProvinceAndDistrictObject): Unit {
      val districtsIds = p1.districtsIds
      // Null district ids change nothing. An empty list sends the province and cities again as a
      // region event with no district and no regions. A non-empty list sets those districts on the
      // current filter.
      if (districtsIds != null) {
        if (districtsIds.isEmpty()) {
          val provinceId = p1.provinceId
          val cities = p1.cities
          val arrayList = ArrayList<RegionObject>()
          fragment.viewModel.sendFilterRegionEvent(provinceId, cities, null, arrayList)
        } else {
          fragment.viewModel.run { updateCategoryIfNeeded(filterObject.withDistricts(districtsIds)) }
        }
      }
      fragment.removeCurrentBackStackValue("cityAndProvinceAndDistrictId")
    }
}

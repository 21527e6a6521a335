/*
 * Forwards a returned province, city, district and region choice to the view model as a region
 * filter event, then clears the "locationObject" back-stack value.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.domain.entity.CityAndProvinceObject
import com.lorvotro.presentation.common.extension.removeCurrentBackStackValue

class SerpFragmentOnCityAndProvince(private val fragment: SerpFragment) : Function1<CityAndProvinceObject?, Unit> {
    override fun invoke(p1: CityAndProvinceObject?): Unit {
      val cityAndProvince = p1
      val provinceId = cityAndProvince?.provinceId
      // A null result still sends an event, with both ids null and both lists empty.
      val cities = cityAndProvince?.cities ?: emptyList()
      val districtId = cityAndProvince?.districtId
      val regions = cityAndProvince?.regions ?: emptyList()
      fragment.viewModel.sendFilterRegionEvent(provinceId, cities, districtId, regions)
      fragment.removeCurrentBackStackValue("locationObject")
    }
}

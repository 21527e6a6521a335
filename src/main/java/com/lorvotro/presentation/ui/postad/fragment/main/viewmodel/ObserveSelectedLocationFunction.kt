/*
 * Copies a picked location into the view model's post-ad request, using the most specific level
 * that has an id as the location.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.LocationObject
import validation.isValidId

class ObserveSelectedLocationFunction(
    private val viewModel: PostAdViewModel
) : Function1<LocationObject, Unit> {

    override operator fun invoke(p1: LocationObject) {

        val province = p1.province
        // Only the first city counts; an empty list makes the city id zero and the city name
        // empty.
        val city = p1.cities.getOrNull(0)
        val district = p1.district
        var locationId: Long
        // 2 = district, 1 = city, 0 = province
        var locationType: Int

        // District beats city, and city beats province; for example, district id 0 and city id 12
        // give location id 12 and type 1.
        when {
            district?.id.orZero() != 0L -> {
                locationId = district?.id.orZero()
                locationType = 2
            }

            city?.id.isValidId() -> {
                locationId = city?.id.orZero()
                locationType = 1
            }

            province?.id != 0L -> {
                locationId = province?.id.orZero()
                locationType = 0
            }

            else -> {
                locationId = province?.id.orZero()
                locationType = 0
            }
        }

        viewModel.postAdRequest.locationId = locationId
        viewModel.postAdRequest.provinceId = province?.id.orZero()
        viewModel.postAdRequest.provinceName = province?.name.orEmpty()
        viewModel.postAdRequest.cityId = city?.id.orZero()
        viewModel.postAdRequest.cityName = city?.name.orEmpty()
        viewModel.postAdRequest.locationType = locationType
        // Holds the province name whatever level was chosen.
        viewModel.postAdRequest.locationName = province?.name
    }
}

/*
 * Reads the selected city, province and filter from the view model at tap time. It wraps them in a
 * LocationObject and passes that to district selection through navigateIfCurrent.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import android.view.View
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.location.LocationObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateIfCurrent

/**
 * Opens district selection for the selected province and city.
 */
internal class FilterFragmentSetClickListener4(
    private val fragment: FilterFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) = with(fragment.viewModel) {
        val city = selectedCity.value
        val province = provinceLiveData.value
        // Existing district ids are passed only when the filter's location type is DISTRICT;
        // otherwise an empty array is passed. A null filter or null locationIds gives null
        // instead.
        val selectedLocationIds =
            if (serpFilterLiveData.value?.locationType == LocationType.DISTRICT) {
                serpFilterLiveData.value?.locationIds?.toLongArray()
            } else longArrayOf()

        fragment.navigateIfCurrent(
            DistrictSelectDirections(
                LocationObject(
                    102,
                    province,
                    city,
                    selectedLocationIds,
                    1002
                )
            ),
            R.id.fragmentFilterRoot
        )
    }
}

/*
 * Rebuilds the location text on each location change and, when that text is non-empty, sets
 * categoryIdInput to whether the location's district has an id.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.lorvotro.core.common.general.extension.isNullOrZero
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.presentation.common.extension.locationToString

internal class LocationTextObserver(
    private val locationText: MediatorLiveData<String>,
    private val viewModel: PostAdViewModel
) : Function1<LocationObject?, Unit> {

    override fun invoke(location: LocationObject?) {
        location!!.let {
            locationText.value = locationToString(it)
            if (!locationText.value.isNullOrEmpty())
                // categoryIdInput becomes false when the district or its id is missing or zero,
                // and empty text leaves it unchanged.
                viewModel.categoryIdInput.value = !it.district?.id.isNullOrZero()
        }
    }
}

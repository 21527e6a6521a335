/*
 * Forwards each non-null location fix into the view model's locationUpdatesLiveData; null fixes
 * are dropped.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import android.location.Location

class LocationDataObserver(private val fragment: FilterFragment) : ((Location?) -> Unit) {

    override fun invoke(location: Location?) {
        location?.let {
            fragment.viewModel.locationUpdatesLiveData.value = it
        }
    }
}

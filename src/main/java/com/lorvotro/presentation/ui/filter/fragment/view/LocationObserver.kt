package com.lorvotro.presentation.ui.filter.fragment.view

import com.lorvotro.presentation.R

class LocationObserver(private val fragment: FilterFragment) : ((String?) -> Unit) {

    override fun invoke(cityTitle: String?) {
        cityTitle?.let {
            // With more than one city, the title goes through city_selected_first instead of
            // standing alone.
            if (fragment.viewModel.filterData.cities.size > 1)
                fragment.binding.locationText.text = fragment.resources.getString(R.string.city_selected_first,it)
            else
                fragment.binding.locationText.text = it
        } ?: run {
            fragment.binding.locationText.text = fragment.resources.getString(R.string.filter_region)
        }

    }
}

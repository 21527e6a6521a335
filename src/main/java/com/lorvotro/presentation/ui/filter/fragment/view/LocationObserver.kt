/*
 * Sets the location field from a city title, or shows the region prompt when the title is null.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import com.lorvotro.presentation.R

class LocationObserver(private val fragment: FilterFragment) : ((String?) -> Unit) {

    override fun invoke(cityTitle: String?) {
        cityTitle?.let {
            // With two or more cities in the filter, the title is wrapped in the
            // city-selected-first string; with zero or one city it is shown as is.
            if (fragment.viewModel.serpFilter.cities.size > 1)
                fragment.binding!!.locationFilter.setText(fragment.resources.getString(R.string.city_selected_first,it))
            else
                fragment.binding!!.locationFilter.setText(it)
        } ?: run {
            fragment.binding!!.locationFilter.setText(fragment.resources.getString(R.string.filter_region))
        }

    }
}

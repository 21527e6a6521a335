/*
 * Wraps a non-null district value in the district-selected string for the district field; a null
 * value leaves the field unchanged.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import com.lorvotro.presentation.R

class DistrictsLocationObserver(private val fragment: FilterFragment) : ((String?) -> Unit) {

    override fun invoke(districtLocation: String?) {
        districtLocation?.let {
            fragment.binding!!.districtFilter.setText(fragment.getString(R.string.district_selected, it))
        }
    }
}

/*
 * Mirrors the district text into the district filter field, and clears the field with an empty
 * string when the value is null.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

class DistrictLocationObserver(private val fragment: FilterFragment) : ((String?) -> Unit) {

    override fun invoke(districtLocation: String?) {
        districtLocation?.let {
            fragment.binding!!.districtFilter.setText(it)
        } ?: run {
            fragment.binding!!.districtFilter.setText("")
        }
    }
}

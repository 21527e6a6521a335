/*
 * Passes a selected city and province straight to the fragment's applyLocation.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import com.lorvotro.domain.entity.CityAndProvinceObject

class CityAndProvinceSelectedHandler(private val fragment: FilterFragment) :
    (CityAndProvinceObject) -> Unit {
    override fun invoke(p1: CityAndProvinceObject) {
        fragment.applyLocation(p1)
    }
}

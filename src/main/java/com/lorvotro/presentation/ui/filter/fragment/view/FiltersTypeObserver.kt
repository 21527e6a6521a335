/*
 * Shows the sort filter only for the Classic filters type and hides it for every other type.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import androidx.core.view.isVisible
import com.lorvotro.domain.entity.serp.FiltersType

class FiltersTypeObserver(private val fragment: FilterFragment) : ((FiltersType) -> Unit) {

    override fun invoke(filtersType: FiltersType) {
        fragment.binding!!.sortFilter.isVisible = filtersType == FiltersType.Classic
    }
}

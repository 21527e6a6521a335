/*
 * Calls the fragment's applyFilters with false whenever any filter component reports a change,
 * whichever component it is.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import com.lorvotro.presentation.common.widget.components.FilterComponent

class FilterComponentHandler(private val fragment: FilterFragment) : ((FilterComponent) -> Unit) {

    override fun invoke(filterComponent: FilterComponent) {
        fragment.applyFilters(false)
    }
}

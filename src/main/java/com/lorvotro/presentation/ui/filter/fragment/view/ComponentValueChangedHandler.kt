/*
 * Reapplies the fragment's filters whenever any filter component reports a changed value,
 * whichever component it is.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import com.lorvotro.presentation.common.widget.components.FilterComponent

class ComponentValueChangedHandler(private val fragment: FilterFragment) :
    (FilterComponent) -> Unit {
    override fun invoke(p1: FilterComponent) {
        fragment.applyFilters(false)
    }
}

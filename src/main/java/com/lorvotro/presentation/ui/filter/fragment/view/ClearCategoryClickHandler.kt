/*
 * On click, removes the selected category by setting it to null, then reapplies the filters.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import android.view.View

class ClearCategoryClickHandler(private val fragment: FilterFragment) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.viewModel.setCategory(null)
        // Refresh filters
        fragment.applyFilters(false)
    }
}

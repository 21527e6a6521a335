/*
 * Calls setLocation with two empty lists and a null id, then applyFilters(false). The order
 * matters: setLocation must run first.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import android.view.View

/**
 * Clears the location filter and applies the filters.
 */
internal class FilterFragmentSetClickListener5(
    private val fragment: FilterFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.viewModel.run {
            setLocation(arrayListOf(), arrayListOf(), null)
            fragment.applyFilters(false)
        }
    }
}

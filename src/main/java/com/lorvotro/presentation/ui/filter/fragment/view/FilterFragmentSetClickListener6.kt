package com.lorvotro.presentation.ui.filter.fragment.view

import android.view.View

/**
 * Keeps only the selected city and province in the location filter and applies the filters.
 */
internal class FilterFragmentSetClickListener6(
    private val fragment: FilterFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.viewModel.run {
            // A null city gives an empty list. Districts are dropped, leaving only city and
            // province.
            setLocation(
                arrayListOf(selectedCity.value).filterNotNull(),
                arrayListOf(),
                provinceLiveData.value?.id
            )
            fragment.applyFilters(false)
        }
    }
}

/*
 * Click handler that calls setDistrictId with null, the same call FilterFragmentSetClickListener8
 * makes for a null id.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import android.view.View

internal class FilterFragmentSetClickListener9(
    private val fragment: FilterFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) = fragment.viewModel.setDistrictId(null)
}

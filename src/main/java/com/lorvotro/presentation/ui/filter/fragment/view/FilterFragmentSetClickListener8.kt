/*
 * Forwards a district id, null included, unchanged to the view model's setDistrictId.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

internal class FilterFragmentSetClickListener8(
    private val fragment: FilterFragment
) : Function1<Long?, Unit> {
    override fun invoke(districtId: Long?) = fragment.viewModel.setDistrictId(districtId)
}

/*
 * Applies the attribute map returned by a top-filter dialog to the view model's filter, reports
 * the change, records the top filter on the filter object and then reloads the results.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterItemObject

class SerpFragmentDialogFilter(private val serpFragment: SerpFragment,
                               private val topFilter: SerpTopFilterItemObject) : Function1<MutableMap<Long, SerpFilterAttributeObject>, Unit> {
    override fun invoke(it: MutableMap<Long, SerpFilterAttributeObject>) {
        val viewModel = serpFragment.viewModel
        viewModel.filterObject = viewModel.filterObject.replaceAttributes(it)
        viewModel.onFilterChanged(viewModel.filterObject)
        viewModel.updateTopFilter(topFilter)
        viewModel.filterObject = viewModel.filterObject.replaceTopFilters(topFilter)
        // Called last, so filterObject already holds both the new attributes and the top filter
        // when the reload starts.
        viewModel.reload()
    }
}

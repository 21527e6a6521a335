/*
 * Stores a brand and model choice in the view model, shows its text summary in the brand filter
 * field, then reapplies the filters.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import app.summary.formatSummary

class BrandsAndModelsSelectedHandler(private val fragment: FilterFragment) :
    (SelectedBrandsAndModelsObject) -> Unit {
    override fun invoke(p1: SelectedBrandsAndModelsObject) {
        fragment.viewModel.setBrandsAndModels(p1)
        // With no context, the view model is still updated, but the field text and the filter
        // refresh are skipped.
        val context = fragment.context ?: return
        fragment.binding!!.brandFilter.setText(
            formatSummary(
                context,
                p1.brands,
                p1.models,
                p1.firstBrandName,
                p1.firstModelName,
                p1.searchQuery
            )
        )
        fragment.applyFilters(false)
    }
}

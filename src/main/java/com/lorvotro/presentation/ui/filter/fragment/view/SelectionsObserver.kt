package com.lorvotro.presentation.ui.filter.fragment.view

import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import app.summary.formatSummary

class SelectionsObserver(private val fragment: FilterFragment) : ((SelectedBrandsAndModelsObject) -> Unit) {

    override fun invoke(selections: SelectedBrandsAndModelsObject) {
        // Skipped when the fragment has no context, such as when detached.
        fragment.context?.let { context ->
            if (selections.brands.isNotEmpty() || selections.models.isNotEmpty()) {
                // With no brands and no models the text is left as it was, not cleared, so an
                // earlier summary stays visible.
                fragment.binding!!.brandFilter.setText(
                    formatSummary(
                        context,
                        selections.brands,
                        selections.models,
                        selections.firstBrandName,
                        selections.firstModelName,
                        selections.searchQuery
                    )
                )
            }
        }
    }
}

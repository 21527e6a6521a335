package com.lorvotro.presentation.ui.filter.fragment.view

import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import app.summary.formatSummary

class SelectionsObserver(private val fragment: FilterFragment) : ((SelectedBrandsAndModelsObject) -> Unit) {

    override fun invoke(selections: SelectedBrandsAndModelsObject) {
        // Skipped when the fragment has no context, such as when detached.
        fragment.context?.let { context ->
            // With no brands and no models formatSummary gives the search text or the chooser
            // text, so no earlier summary stays visible.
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

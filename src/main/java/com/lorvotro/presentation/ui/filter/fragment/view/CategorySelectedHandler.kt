/*
 * Handles a chosen category: clears selectedCategory, resets brands and models to the empty
 * selection, stores the new category, then refreshes the filters.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.domain.entity.category.CategoryObject

class CategorySelectedHandler(private val fragment: FilterFragment) :
    (CategoryObject) -> Unit {
    override fun invoke(p1: CategoryObject) {
        fragment.viewModel.selectedCategory.value = null
        // Clear brands and models selection when category is selected
        fragment.viewModel.setBrandsAndModels(SelectedBrandsAndModelsObject.empty())
        // applyFilters runs only after all three updates, so the refresh sees the empty brands and
        // the new category together.
        fragment.viewModel.setCategory(p1)
        // Refresh filters
        fragment.applyFilters(false)
    }
}

/*
 * Applies the brands, models and search query returned from the brand-and-model screen to the
 * current filter and copies the query into the search text, then clears the back-stack value.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.presentation.common.extension.removeCurrentBackStackValue

class SerpFragmentOnBrandsSelected(private val fragment: SerpFragment) : Function1<SelectedBrandsAndModelsObject?, Unit> {
    override fun invoke(p1: SelectedBrandsAndModelsObject?): Unit {
      val selections = p1!!
      // The new filter is applied and searched at once.
      fragment.viewModel.run {
        updateCategoryIfNeeded(filterObject.withBrandModelSelectionsAndSearchQuery(selections.brands, selections.models, selections.searchQuery))
      }
      // An empty query leaves the current search text as it is.
      if (selections.searchQuery.isNotEmpty()) {
        fragment.setSearchText(selections.searchQuery)
      }
      fragment.removeCurrentBackStackValue("selectedBrandsAndModels")
    }
}

package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject

class SerpFragmentOnBrandsSelected(private val fragment: SerpFragment) : Function1<SelectedBrandsAndModelsObject?, Unit> {
    override fun invoke(p1: SelectedBrandsAndModelsObject?): Unit {
      // Set before searching, so the next item render scrolls the list to the top.
      fragment.scrollOnNextRender = true
      // Throws if the selection is null.
      val selections = p1!!
      fragment.viewModel.updateBrandsAndModelsAndSearchQuery(selections.brands, selections.models, selections.searchQuery)
      fragment.viewModel.search()
      // An empty query leaves the current search text untouched.
      if (selections.searchQuery.isNotEmpty()) {
        fragment.setSearchText(selections.searchQuery)
      }
    }
}

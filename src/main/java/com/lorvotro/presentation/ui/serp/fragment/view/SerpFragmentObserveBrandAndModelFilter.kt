/*
 * Handles a brand-and-model filter request by opening the brands-and-models search screen from the
 * SERP fragment.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.presentation.common.extension.navigateIfCurrent

class SerpFragmentObserveBrandAndModelFilter(private val fragment: SerpFragment) : Function1<Pair<SelectedBrandsAndModelsObject, Long>, Unit> {
    override fun invoke(p1: Pair<SelectedBrandsAndModelsObject, Long>): Unit {
      val requestCode = p1.second
      val selectedBrandsAndModelsObject = p1.first
      // The pair's Long becomes the request code and its first part the current selections; the
      // fragment's container id goes to navigateIfCurrent.
      fragment.navigateIfCurrent(ActionSerpFragmentToBrandsAndModelsSearchFragment(requestCode, selectedBrandsAndModelsObject), fragment.containerId)
    }
}

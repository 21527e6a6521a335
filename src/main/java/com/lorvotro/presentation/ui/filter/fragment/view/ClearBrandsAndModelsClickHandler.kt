/*
 * On click, resets brands and models to the empty selection and reapplies the filters, the same
 * reset that CategorySelectedHandler performs.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import android.view.View
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject

class ClearBrandsAndModelsClickHandler(private val fragment: FilterFragment) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.viewModel.setBrandsAndModels(SelectedBrandsAndModelsObject.empty())
        fragment.applyFilters(false)
    }
}

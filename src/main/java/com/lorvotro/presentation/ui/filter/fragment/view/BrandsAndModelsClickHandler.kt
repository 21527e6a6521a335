/*
 * On click, opens the brand and model search with the selected entity id and the current
 * selections from buildSelections(null, null).
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import android.view.View
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateIfCurrent

class BrandsAndModelsClickHandler(private val fragment: FilterFragment) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        // Does nothing while no entity id is selected.
        fragment.viewModel.selectedEntityId.value?.let {
            val selections = fragment.viewModel.buildSelections(null, null)
            fragment.navigateIfCurrent(
                BrandsAndModelsSearchDirections(
                    it, selections
                ),
                R.id.filterFragment
            )
        }
    }
}

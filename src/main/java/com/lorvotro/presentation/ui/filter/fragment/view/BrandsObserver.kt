/*
 * Shows at most one of two brand pickers for a brand and its model categories. Both are hidden
 * first. The multi-select picker is then filled when the brand allows several choices, and the
 * single-select picker otherwise.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import com.lorvotro.domain.entity.BrandInfoObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.categoriesToTopFilter
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible

class BrandsObserver(private val fragment: FilterFragment) : ((Pair<BrandInfoObject, List<CategoryObject>>?) -> Unit) {

    override fun invoke(brandPair: Pair<BrandInfoObject, List<CategoryObject>>?) {
        // Hiding both up front means a null pair or an empty model list leaves neither picker
        // visible, and a switch between modes never leaves the old picker on screen.
        fragment.binding.categoryBrandSingleSelect.setGone()
        fragment.binding.categoryBrandMultiSelect.setGone()
        if (brandPair != null) {
            val (brand, models) = brandPair
            if (models.isNotEmpty()) {
                if (brand.multiSelect) {
                    fragment.binding.categoryBrandMultiSelect.setVisible()
                    fragment.binding.categoryBrandMultiSelect.setAttributes(
                        categoriesToTopFilter(
                            brand.title, models
                        )
                    )
                    fragment.binding.categoryBrandMultiSelect.hint = fragment.getString(R.string.brands_selection_dialog_title)
                } else {
                    fragment.binding.categoryBrandSingleSelect.setVisible()
                    fragment.binding.categoryBrandSingleSelect.setAttributes(
                        categoriesToTopFilter(
                            brand.title, models
                        )
                    )
                    // Only the single-select picker restores the current choice, taken from the
                    // brand id in the view model's filter data.
                    fragment.binding.categoryBrandSingleSelect.setItem(fragment.viewModel.filterData.brandId)
                }
            }
        }
    }
}

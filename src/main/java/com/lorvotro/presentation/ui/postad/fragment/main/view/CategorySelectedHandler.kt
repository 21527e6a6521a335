/*
 * Records that a category was picked, sends CategoryTierAnalytics built with 1 for it, and passes
 * it to the view model's setCategory.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import analytics.properties.CategoryTierAnalytics
import com.lorvotro.domain.entity.category.CategoryObject

internal class CategorySelectedHandler(
    private val fragment: PostAdFragment
) : (CategoryObject?) -> Unit {
    override fun invoke(category: CategoryObject?) {
        fragment.categoryPicked = true
        // A null category throws here, after categoryPicked has already been set to true.
        fragment.analytics.dispatch(CategoryTierAnalytics(1, category!!))
        fragment.viewModel.setCategory(category)
    }
}

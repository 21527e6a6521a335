/*
 * Callback that forwards each CategoryItem it receives to the view model as a CategorySelected
 * action.
 */
package com.lorvotro.postlisting.presentation.category

import com.lorvotro.postlisting.api.model.CategoryItem

internal class CategoriesPage6(
    private val categoriesViewModel: CategoriesViewModel
) :(CategoryItem) -> Unit {
    override fun invoke(it: CategoryItem) {
        categoriesViewModel.handleAction(CategorySelected(it))
    }

}

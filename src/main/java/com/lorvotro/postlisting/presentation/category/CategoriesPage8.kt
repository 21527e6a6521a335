/*
 * Forwards each new search text to the view model as a SearchTextChanged action.
 */
package com.lorvotro.postlisting.presentation.category

internal class CategoriesPage8(
    private val categoriesViewModel: CategoriesViewModel
) : (String) -> Unit {

    override fun invoke(it: String) {
        categoriesViewModel.handleAction(SearchTextChanged(it))
    }
}

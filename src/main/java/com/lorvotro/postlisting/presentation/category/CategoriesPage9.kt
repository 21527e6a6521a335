/*
 * Callback with no arguments that sends CategoryNoOpAction to the view model each time it is
 * called.
 */
package com.lorvotro.postlisting.presentation.category

internal class CategoriesPage9(
    private val categoriesViewModel: CategoriesViewModel
) : () -> Unit {
    override fun invoke() {
        categoriesViewModel.handleAction(CategoryNoOpAction)
    }

}

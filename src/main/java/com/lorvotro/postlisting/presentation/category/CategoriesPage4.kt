/*
 * Back callback that sends CategoryNoOpAction to the view model when state holds a parent
 * category, and otherwise calls onBack.
 */
package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.State

internal class CategoriesPage4(
    private val categoriesViewModel: CategoriesViewModel,
    private val onBack: () -> Unit,
    private val state: State<CategoriesState>
) : () -> Unit {
    override fun invoke() {
        if (state.value.parentCategory != null)
            categoriesViewModel.handleAction(CategoryNoOpAction) else onBack()
    }

}

/*
 * Wraps CategoriesContent in a callable object that holds the state and callbacks, so each invoke
 * redraws with the same inputs.
 */
package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.Composable
import com.lorvotro.postlisting.api.model.CategoryItem

internal class CategoriesContentRestart(
    private val categoriesState: CategoriesState,
    private val onItemClick: (CategoryItem) -> Unit,
    private val onSuggestionItemClick: (CategoryItem) -> Unit,
    private val onSearchTextChanged: (String) -> Unit,
    private val popToParent: () -> Unit,
    private val onNavigateToSupport: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The callbacks are passed through unchanged and only their parameter names differ; for
        // example, popToParent becomes onBack.
        CategoriesContent(
            state = categoriesState,
            onItemClick = onItemClick,
            onSuggestionClick = onSuggestionItemClick,
            onSearchChange = onSearchTextChanged,
            onBack = popToParent,
            onSupportClick = onNavigateToSupport
        )
    }
}

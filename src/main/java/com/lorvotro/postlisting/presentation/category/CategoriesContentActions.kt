package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.Composable

/**
 * The category content with one handler for every request, as the previews call it: each callback
 * goes out as the CategoriesAction that CategoriesPage sends CategoriesViewModel.handleAction for it
 * (a tapped category or suggestion, the search text, the back row).
 */
@Composable
internal fun CategoriesContent(
    state: CategoriesState,
    onAction: (CategoriesAction) -> Unit
) {
    CategoriesContent(
        state = state,
        onItemClick = { onAction(CategorySelected(it)) },
        onSuggestionClick = { onAction(CategorySelected(it)) },
        onSearchChange = { onAction(SearchTextChanged(it)) },
        onBack = { onAction(CategoryNoOpAction) }
    )
}

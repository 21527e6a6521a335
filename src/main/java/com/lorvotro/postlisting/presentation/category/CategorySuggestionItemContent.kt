/*
 * Stores a category, a modifier and a click callback, and when invoked as composable content it
 * renders CategorySuggestionItem with them.
 */
package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorvotro.postlisting.api.model.CategoryItem

internal class CategorySuggestionItemContent(
    private val category: CategoryItem,
    private val modifier: Modifier,
    private val onClick: ((CategoryItem) -> Unit),
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // These values are fixed at construction, so a different category or callback needs a new
        // instance.
        CategorySuggestionItem(
            item = category,
            modifier = modifier,
            onClick = onClick,
        )
    }

}

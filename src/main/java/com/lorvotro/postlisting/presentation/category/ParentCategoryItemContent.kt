/*
 * Renders the parent category's info row as lazy-list item content, and clicks on it call the
 * pop-to-parent callback.
 */
package com.lorvotro.postlisting.presentation.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.ThemeColors

internal class ParentCategoryItemContent(
    private val popToParent: () -> Unit,
    private val categoriesState: CategoriesState,
    private val colorScheme: ThemeColors
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        ParentCategoryInfoItem(
            onClick = popToParent,
            item = categoriesState.parentCategory!!,
            colorScheme = colorScheme
        )
    }
}

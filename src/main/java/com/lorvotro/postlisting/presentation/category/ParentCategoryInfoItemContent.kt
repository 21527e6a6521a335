/*
 * Renders ParentCategoryInfoItem for a stored parent category with the given theme colors, and
 * sends its click to the popToParent callback.
 */
package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.Composable
import com.lorvotro.postlisting.api.model.CategoryItem
import com.lorvotro.trumpetds.ui.theme.ThemeColors

internal class ParentCategoryInfoItemContent(
    private val popToParent: (() -> Unit),
    private val parentCategory: CategoryItem,
    private val colorScheme: ThemeColors,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // popToParent receives no category, so the click carries no item with it.
        ParentCategoryInfoItem(
            onClick = popToParent,
            item = parentCategory,
            colorScheme = colorScheme
        )
    }

}

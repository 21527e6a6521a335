package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import com.lorvotro.postlisting.api.model.CategoryItem

/**
 * Preview with category suggestions.
 */
@Preview(name = "Categories - AI Suggestions", showBackground = true)
@Composable
fun CategoriesSuggestionPreview() {
    // Right-to-left layout, as in the dark preview.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        PostListingTheme {
            // Only suggestionCategories is filled and every other field keeps its CategoriesState
            // default, so the suggestion list is shown on its own.
            CategoriesContent(
                state = CategoriesState(
                    suggestionCategories = listOf(
                        CategoryItem(id = 10, title = "گوشی موبایل"),
                        CategoryItem(id = 11, title = "لوازم جانبی موبایل"),
                        CategoryItem(id = 20, title = "تبلت")
                    )
                ),
                onAction = {}
            )
        }
    }
}

package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import com.lorvotro.postlisting.api.model.CategoryItem
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme as PostListingTheme

/**
 * Preview with category suggestions.
 */
@Preview(name = "Categories - AI Suggestions", showBackground = true)
@Composable
fun CategoriesSuggestionPreview() {
    // Right-to-left layout, as in the dark preview.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        PostListingTheme {
            // Only categorySuggestions is filled and every other field keeps its CategoriesState
            // default, so the suggestion list is shown on its own.
            CategoriesContent(
                state = CategoriesState(
                    categorySuggestions = listOf(
                        CategoryItem(id = 10, name = "گوشی موبایل", parentId = 0, level = 0),
                        CategoryItem(id = 11, name = "لوازم جانبی موبایل", parentId = 0, level = 0),
                        CategoryItem(id = 20, name = "تبلت", parentId = 0, level = 0)
                    )
                ),
                onAction = {}
            )
        }
    }
}

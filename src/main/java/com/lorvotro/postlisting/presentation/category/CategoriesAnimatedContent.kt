/*
 * Renders the category picker body as a callable object that captures state and callbacks once and
 * draws them each time it is invoked. A non-null but empty suggestion list shows the empty view
 * with a support link. Otherwise a lazy list shows one of two modes: browsing, where the passed
 * categories are led by a back row to the parent when one exists, or the search suggestions. The
 * list's top padding equals the header height so that the first row starts below the header.
 */
package com.lorvotro.postlisting.presentation.category

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.lorvotro.postlisting.api.model.CategoryItem
import com.lorvotro.trumpetds.ui.theme.ThemeColors
import dimens.Dimens

internal class CategoriesAnimatedContent(
    private val categoriesState: CategoriesState,
    private val headerHeightDp: Dp,
    private val listState: LazyListState,
    private val onNavigateToSupport: () -> Unit,
    private val popToParent: () -> Unit,
    private val colorScheme: ThemeColors,
    private val onItemClick: (CategoryItem) -> Unit,
    private val onSuggestionItemClick: (CategoryItem) -> Unit
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, categories: List<CategoryItem>) {
        // A non-null empty list means a search found nothing, while null means no search is
        // active, so null falls through to browsing.
        if (categoriesState.categorySuggestions?.isEmpty() == true) {
            EmptySuggestionsView(
                padding = headerHeightDp,
                onSupportClick = onNavigateToSupport
            )
        } else {
            // The top padding comes from headerHeightDp, and the side and bottom padding use
            // Dimens.medium.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(
                    start = Dimens.medium,
                    top = headerHeightDp,
                    end = Dimens.medium,
                    bottom = Dimens.medium
                )
            ) {
                val suggestions = categoriesState.categorySuggestions
                // Null suggestions selects browse mode, which lists the categories parameter
                // rather than anything taken from the state.
                if (suggestions == null) {
                    if (categoriesState.parentCategory != null) {
                        item {
                            ParentCategoryInfoItem(
                                onClick = popToParent,
                                item = categoriesState.parentCategory,
                                colorScheme = colorScheme
                            )
                        }
                    }
                    items(
                        items = categories,
                        key = { "category_${it.id}" }
                    ) { category ->
                        CategoryViewItem(
                            item = category,
                            onClick = onItemClick
                        )
                    }
                } else if (suggestions.isNotEmpty()) {
                    // The keys carry prefixes so that a category and a suggestion with the same id
                    // never share a key; for example, id 7 gives category_7 and suggest_7.
                    items(
                        items = suggestions,
                        key = { "suggest_${it.id}" }
                    ) { category ->
                        CategorySuggestionItem(
                            item = category,
                            onClick = onSuggestionItemClick
                        )
                    }
                }
            }
        }
    }
}

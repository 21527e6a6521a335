/*
 * Draws one state of an animated content switch for the location picker. It shows either a
 * LazyColumn filled by LocationPickLazyListContent or EmptySuggestionsView when a search finds
 * nothing. The header height is used as top padding, so both start below the header. The scroll
 * position lives in the caller's LazyListState.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.lorvotro.postlisting.api.model.LocationItem
import com.lorvotro.trumpetds.ui.theme.ThemeColors
import dimens.Dimens

/**
 * Animated Content Provider
 *
 * Shows the location list, or the empty suggestions view when a search
 * text is entered but no suggestions exist.
 */
internal class LocationPickAnimatedContent(
    private val state: LocationState,
    private val headerHeightDp: Dp,
    private val listState: LazyListState,
    private val popToParent: () -> Unit,
    private val colorScheme: ThemeColors,
    private val onItemClick: (LocationItem) -> Unit,
    private val onSuggestionItemClick: (LocationItem) -> Unit
) : @Composable (androidx.compose.animation.AnimatedContentScope, Int) -> Unit {

    /**
     * The AnimatedContentScope and index arguments are never read; the choice depends only on the
     * state captured at construction.
     */
    @Composable
    override operator fun invoke(
        animatedContentScope: androidx.compose.animation.AnimatedContentScope,
        index: Int
    ) {
        // Empty search text always shows the list. With text, the list shows only if suggestions
        // exist, so text "ab" with zero suggestions falls to the empty view.
        if (state.searchText.isEmpty() || state.suggestionItems.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(
                    start = Dimens.spacing,
                    top = headerHeightDp,
                    end = Dimens.spacing,
                    bottom = Dimens.spacing
                ),
                content = LocationPickLazyListContent(
                    state = state,
                    popToParent = popToParent,
                    colorScheme = colorScheme,
                    onItemClick = onItemClick,
                    onSuggestionItemClick = onSuggestionItemClick
                )
            )
        } else {
            EmptySuggestionsView(headerHeightDp)
        }
    }
}

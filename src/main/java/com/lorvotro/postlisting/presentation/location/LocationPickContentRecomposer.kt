/*
 * Holds the picker state and callbacks so LocationPickContent can later be called without
 * arguments.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.runtime.Composable
import com.lorvotro.postlisting.api.model.LocationItem

/**
 * Content Recomposer
 *
 * Recomposes LocationPickContent with the captured arguments.
 */
internal class LocationPickContentRecomposer(
    private val state: LocationState,
    private val onItemClick: (LocationItem) -> Unit,
    private val onSuggestionItemClick: (LocationItem) -> Unit,
    private val onSearchTextChanged: (String) -> Unit,
    private val popToParent: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // onSuggestionItemClick is passed as onChildClick and popToParent as onBackClick, so
        // renaming parameters on either side must keep this mapping intact.
        LocationPickContent(
            state = state,
            onItemClick = onItemClick,
            onChildClick = onSuggestionItemClick,
            onSearchChange = onSearchTextChanged,
            onBackClick = popToParent
        )
    }
}

/*
 * Builds the rows of a location picker by acting as the function a lazy list calls with its scope.
 * Empty search text shows an optional parent row, a fixed auto-detect row and the current items;
 * otherwise only suggestion rows appear.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.lorvotro.postlisting.api.model.LocationItem
import com.lorvotro.postlisting.api.model.LocationType
import com.lorvotro.trumpetds.ui.theme.ThemeColors

class LocationPickLazyListContent(
    private val state: LocationState,
    private val popToParent: () -> Unit,
    private val colorScheme: ThemeColors,
    private val onItemClick: (LocationItem) -> Unit,
    private val onSuggestionItemClick: (LocationItem) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Any non-empty text, even a single space, switches to suggestion mode.
        when (state.searchText.isEmpty()) {
            true -> {
                if (state.parentItem != null) {
                    scope.item {
                        ParentLocationInfoItem(
                            popToParent,
                            state.parentItem,
                            colorScheme
                        )
                    }
                }
                // This synthetic row uses id -1 and goes to the same onItemClick as real items, so
                // the handler must tell it apart by its AutoDetect type.
                scope.item {
                    LocationViewItem(
                        LocationItem(
                            id = -1,
                            type = LocationType.AutoDetect,
                            name = "مکان‌یاب خودکار"
                        ), onClick = onItemClick
                    )
                }
                // Keys are item ids, so two items sharing an id would clash within this list.
                scope.items(items = state.items, key = { it.id }) { item ->
                    LocationViewItem(item, onClick = onItemClick)
                }
            }
            false -> {
                // With no suggestions the list stays empty; no placeholder row is added.
                if (state.suggestionItems.isNotEmpty()) {
                    scope.items(
                        items = state.suggestionItems,
                        key = { "${it.id}-${it.type}" }) { item ->
                        SuggestedLocationViewItem(item, onClick = onSuggestionItemClick)
                    }
                }
            }
        }
    }
}

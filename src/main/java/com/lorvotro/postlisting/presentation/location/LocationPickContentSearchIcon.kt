/*
 * Shows a grey round close icon only while the search text has non-blank content; tapping it
 * clears the search by passing an empty string to the given callback.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

@Composable
private fun LocationPickContentSearchIcon(
    searchText: String,
    onSearchTextChanged: (String) -> Unit
) {
    // Whitespace-only text counts as blank, so "  " shows no icon while "a" does.
    if (searchText.isNotBlank()) {
        AppIcon(
            icon = FontIcons.roundCloseIcon,
            tint = LocalDSColorScheme.current.getGreyDarkScheme().color,
            // The clear action is kept across recompositions while the callback is unchanged
            onCLick = remember(onSearchTextChanged) { LocationPickContentClearSearch(onSearchTextChanged) }
        )
    }
}

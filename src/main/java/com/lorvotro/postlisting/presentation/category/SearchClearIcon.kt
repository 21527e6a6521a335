/*
 * Composable clear button for the search field, shown only while the search text holds
 * non-whitespace characters.
 */
package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

internal class SearchClearIcon(
    private val categoriesState: CategoriesState,
    private val onSearchTextChanged: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Text of only spaces, such as "   ", hides the icon because isNotBlank ignores
        // whitespace.
        if (categoriesState.searchText.isNotBlank()) {
            // A click passes an empty string to onSearchTextChanged, and the icon changes no state
            // itself.
            AppIcon(
                icon = FontIcons.roundCloseIcon,
                tint = LocalDSColorScheme.current.getGreyDarkScheme().color,
                onCLick = { onSearchTextChanged("") }
            )
        }
    }
}

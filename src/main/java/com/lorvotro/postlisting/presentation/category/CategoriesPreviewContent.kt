package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * The light categories preview's content, which CategoriesContentPreview lays out right to left:
 * the page in its default state, as CategoriesContentPreviewDark draws it in the dark theme.
 */
@Composable
internal fun Preview() {
    TrumpetDSTheme(darkTheme = false) {
        CategoriesContent(
            state = CategoriesState(),
            onAction = {}
        )
    }
}

package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * The category page's preview content that the right-to-left preview wrappers hand to
 * CompositionLocalProvider: the no-match message, in the light and in the dark theme.
 */
internal object CategoriesPageSingletons {
    val emptySuggestionsPreviewContent: @Composable () -> Unit = {
        TrumpetDSTheme(darkTheme = false) {
            EmptySuggestionsView()
        }
    }

    val emptySuggestionsPreviewDarkContent: @Composable () -> Unit = {
        TrumpetDSTheme(darkTheme = true) {
            EmptySuggestionsView()
        }
    }
}

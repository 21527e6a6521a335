/*
 * Renders the categories screen in the dark theme for the preview, using a default CategoriesState
 * and an action handler that ignores every action.
 */
package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme as PostListingTheme

/**
 * Preview in dark theme.
 */
@Preview(name = "Categories - Dark Theme", showBackground = true)
@Composable
fun CategoriesContentPreviewDark() {
    // Forces right-to-left layout for everything inside, whatever the preview's locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        PostListingTheme(darkTheme = true) {
            CategoriesContent(
                state = CategoriesState(),
                onAction = {}
            )
        }
    }
}

/*
 * Declares an IDE preview entry point that delegates to Preview().
 */
package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@androidx.compose.ui.tooling.preview.Preview
@Composable
fun CategoriesContentPreview() {
    // Forcing Rtl lays out everything inside mirrored, as it would be for right-to-left languages.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Preview()
    }
}

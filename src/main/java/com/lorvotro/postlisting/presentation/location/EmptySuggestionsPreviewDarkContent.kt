/*
 * Renders the empty-suggestions view with a 50 dp top padding under a right-to-left layout
 * direction, like the other preview function.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Composable
fun EmptySuggestionsPreviewDark() {
    // The right-to-left direction is scoped to this block alone.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        EmptySuggestionsView(50.dp)
    }
}

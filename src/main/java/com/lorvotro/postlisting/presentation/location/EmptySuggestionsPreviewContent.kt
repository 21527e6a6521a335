/*
 * Renders the empty-suggestions view with a 50 dp top padding under a right-to-left layout
 * direction, so its mirrored arrangement can be checked.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Composable
fun EmptySuggestionsPreview() {
    // The override applies only to content inside this block.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        EmptySuggestionsView(50.dp)
    }
}

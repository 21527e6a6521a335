/*
 * Private composable that forwards the given top padding unchanged to the empty-suggestions view.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

@Composable
private fun EmptySuggestionsViewRestart(topPadding: Dp) {
    EmptySuggestionsView(topPadding = topPadding)
}

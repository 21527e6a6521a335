package com.lorvotro.postlisting.presentation.location

import androidx.compose.runtime.Composable

@Composable
private fun EmptySuggestionsViewRestart(topPadding: Float) {
    // Passes topPadding through unchanged, by name, to EmptySuggestionsView.
    EmptySuggestionsView(topPadding = topPadding)
}

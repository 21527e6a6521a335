/*
 * Renders EmptySuggestionsView with a stored top padding and a support-click callback.
 */
package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal class EmptySuggestionsViewContent(
    private val topPadding: Float,
    private val onSupportClick: (() -> Unit)
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // topPadding is a plain Float that is converted to dp here, so 16f becomes 16.dp.
        EmptySuggestionsView(
            padding = topPadding.dp,
            onSupportClick = onSupportClick
        )
    }
}

/*
 * Wraps the empty-suggestions preview content held in CategoriesPageSingletons so that it is
 * composed with a right-to-left layout direction.
 */
package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

internal class EmptySuggestionsPreviewContent : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // Children read LocalLayoutDirection as Rtl, and every other composition local passes
        // through unchanged.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = CategoriesPageSingletons.emptySuggestionsPreviewContent,
        )
    }
}

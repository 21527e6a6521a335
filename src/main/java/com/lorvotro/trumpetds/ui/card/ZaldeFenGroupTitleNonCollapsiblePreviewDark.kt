/*
 * Registers a tooling preview that renders zaldeFenGroupTitlePreview12 inside a right-to-left
 * layout direction.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection

@Preview
@Composable
fun ZaldeFenGroupTitleNonCollapsiblePreviewDark() {
    // Nested composables read Rtl from this provider and lay out start-to-end mirrored.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        zaldeFenGroupTitlePreview12()
    }
}

/*
 * Registers a tooling preview that renders zaldeFenGroupTitlePreview4 with the layout direction
 * forced to right-to-left.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection

@Preview
@Composable
fun ZaldeFenGroupTitleCollapsedPreview() {
    // Everything inside sees Rtl, so start and end positions and row order are mirrored.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        zaldeFenGroupTitlePreview4()
    }
}

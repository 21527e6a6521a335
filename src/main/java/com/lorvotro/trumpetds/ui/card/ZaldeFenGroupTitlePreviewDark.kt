/*
 * Registers a tooling preview that renders zaldeFenGroupTitlePreview8 under a right-to-left layout
 * direction.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection

@Preview
@Composable
fun ZaldeFenGroupTitlePreviewDark() {
    // Providing Rtl makes start and end edges swap for all content composed here.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        zaldeFenGroupTitlePreview8()
    }
}

/*
 * Registers a tooling preview that shows zaldeFenGroupTitlePreview2 with the layout direction
 * switched to right-to-left.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection

@Preview
@Composable
fun ZaldeFenGroupTitlePreview() {
    // The Rtl override covers only this subtree, so start padding and alignment flip.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        zaldeFenGroupTitlePreview2()
    }
}

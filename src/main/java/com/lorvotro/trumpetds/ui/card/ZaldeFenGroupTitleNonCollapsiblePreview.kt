/*
 * Registers a tooling preview that draws zaldeFenGroupTitlePreview6 with right-to-left layout, so
 * its mirrored arrangement can be checked.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection

@Preview
@Composable
fun ZaldeFenGroupTitleNonCollapsiblePreview() {
    // Only layout direction changes; every other composition local keeps its default.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        zaldeFenGroupTitlePreview6()
    }
}

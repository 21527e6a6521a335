/*
 * Shows ZaldeFenCardLambda16 in the IDE preview with the layout direction set to right-to-left.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection

@Preview
@Composable
private fun ZaldeFenCardSelectedPreviewDark() {
    // Only the direction is provided here; no theme or uiMode is set by this function.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ZaldeFenCardLambda16()
    }
}

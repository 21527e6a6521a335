/*
 * Registers a tooling preview that shows zaldeFenGroupTitleLambda10 under a right-to-left layout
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
fun ZaldeFenGroupTitleCollapsedPreviewDark() {
    // Overriding LocalLayoutDirection here mirrors the start and end placement of all nested
    // content.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        zaldeFenGroupTitleLambda10()
    }
}

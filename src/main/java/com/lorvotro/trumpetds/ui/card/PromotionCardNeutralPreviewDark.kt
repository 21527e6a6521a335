/*
 * Renders PromotionCardLambda10 inside a right-to-left layout direction, so its content lays out
 * mirrored.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
private fun PromotionCardNeutralPreviewDark() {
    // Only the layout direction is overridden here; the theme and other locals come from the
    // caller.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        content = { PromotionCardLambda10() }
    )
}

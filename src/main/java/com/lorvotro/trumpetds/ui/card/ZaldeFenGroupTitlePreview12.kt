/*
 * Preview entry that renders one group-title sample under the design-system theme.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Shows zaldeFenGroupTitleLambda11, matching zaldeFenGroupTitleLambda5's arguments, inside
 * TrumpetDSTheme.
 */
internal val zaldeFenGroupTitlePreview12: @Composable () -> Unit = {
    TrumpetDSTheme {
        // Called inside the theme lambda so the theme applies to it.
        zaldeFenGroupTitleLambda11()
    }
}

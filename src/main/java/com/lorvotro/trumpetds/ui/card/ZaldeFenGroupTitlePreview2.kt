package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Shows zaldeFenGroupTitleLambda1 inside TrumpetDSTheme so it renders with that theme.
 */
internal val zaldeFenGroupTitlePreview2: @Composable () -> Unit = {
    TrumpetDSTheme {
        zaldeFenGroupTitleLambda1()
    }
}

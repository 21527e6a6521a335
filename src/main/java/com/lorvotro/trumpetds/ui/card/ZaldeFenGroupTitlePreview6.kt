package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Shows zaldeFenGroupTitleLambda5, with isTitleClickable = false, inside TrumpetDSTheme.
 */
internal val zaldeFenGroupTitlePreview6: @Composable () -> Unit = {
    TrumpetDSTheme {
        zaldeFenGroupTitleLambda5()
    }
}

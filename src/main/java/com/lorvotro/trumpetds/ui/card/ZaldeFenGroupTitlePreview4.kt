package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Shows the chevron-less sample, zaldeFenGroupTitleLambda3, themed by TrumpetDSTheme.
 */
internal val zaldeFenGroupTitlePreview4: @Composable () -> Unit = {
    TrumpetDSTheme {
        zaldeFenGroupTitleLambda3()
    }
}

package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Shows zaldeFenSubItemLambda21 inside TrumpetDSTheme, passed as its colorChangerView content.
 */
internal object ZaldeFenSubItemLambda22 {
    @JvmField
    val invoke: @Composable () -> Unit = {
        TrumpetDSTheme(
            colorChangerView = ZaldeFenSubItemCardComposables.zaldeFenSubItemLambda21
        )
    }
}

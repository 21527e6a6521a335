package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Shows zaldeFenSubItemLambda5 inside TrumpetDSTheme, passed as its colorChangerView content.
 */
internal object ZaldeFenSubItemLambda6 {
    @JvmField
    val invoke: @Composable () -> Unit = {
        TrumpetDSTheme(
            colorChangerView = ZaldeFenSubItemCardComposables.zaldeFenSubItemLambda5
        )
    }
}

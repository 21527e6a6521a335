package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Shows zaldeFenSubItemLambda23 inside TrumpetDSTheme, passed as its colorChangerView content.
 */
internal object ZaldeFenSubItemLambda24 {
    @JvmField
    val invoke: @Composable () -> Unit = {
        TrumpetDSTheme(
            colorChangerView = ZaldeFenSubItemCardComposables.zaldeFenSubItemLambda23
        )
    }
}

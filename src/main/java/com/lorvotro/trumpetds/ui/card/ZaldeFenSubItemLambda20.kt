package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Shows ZaldeFenSubItemLambda19 inside TrumpetDSTheme, passed as its content.
 */
internal object ZaldeFenSubItemLambda20 {
    @JvmField
    val invoke: @Composable () -> Unit = {
        TrumpetDSTheme { ZaldeFenSubItemLambda19() }
    }
}

package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Shows ZaldeFenSubItemLambda5 inside TrumpetDSTheme, passed as its content.
 */
internal object ZaldeFenSubItemLambda6 {
    @JvmField
    val invoke: @Composable () -> Unit = {
        TrumpetDSTheme { ZaldeFenSubItemLambda5.invoke() }
    }
}

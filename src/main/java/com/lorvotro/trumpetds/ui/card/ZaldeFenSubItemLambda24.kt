package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Shows ZaldeFenSubItemLambda23 inside TrumpetDSTheme, passed as its content.
 */
internal object ZaldeFenSubItemLambda24 {
    @JvmField
    val invoke: @Composable () -> Unit = {
        TrumpetDSTheme { ZaldeFenSubItemLambda23.invoke() }
    }
}

package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Wraps ZaldeFenSubItemLambda7 in TrumpetDSTheme so it draws under the design-system theme.
 */
internal object ZaldeFenSubItemCardLambda8 {
    @Composable
    operator fun invoke() {
        TrumpetDSTheme { ZaldeFenSubItemLambda7.invoke() }
    }
}

package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal object ZaldeFenSubItemLambda12 {
    @Composable
    operator fun invoke() {
        // Wraps lambda11 in TrumpetDSTheme; the card content comes from that lambda.
        TrumpetDSTheme(content = ZaldeFenSubItemCardComposables.lambda11)
    }
}

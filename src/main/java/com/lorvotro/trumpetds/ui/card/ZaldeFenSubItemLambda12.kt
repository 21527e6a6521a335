package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal object ZaldeFenSubItemLambda12 {
    @Composable
    operator fun invoke() {
        // Wraps the lambda11 sample in TrumpetDSTheme; the card content comes from that lambda.
        TrumpetDSTheme { ZaldeFenSubItemLambda11() }
    }
}

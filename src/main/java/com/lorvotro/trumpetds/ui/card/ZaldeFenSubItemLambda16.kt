package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal object ZaldeFenSubItemLambda16 {
    @Composable
    operator fun invoke() {
        // Wraps the lambda15 sample in TrumpetDSTheme; the card content comes from that lambda.
        TrumpetDSTheme { ZaldeFenSubItemLambda15() }
    }
}

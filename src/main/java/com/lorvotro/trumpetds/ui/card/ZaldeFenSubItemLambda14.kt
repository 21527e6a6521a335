package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal object ZaldeFenSubItemLambda14 {
    @Composable
    operator fun invoke() {
        // Wraps the lambda13 sample in TrumpetDSTheme; the card content comes from that lambda.
        TrumpetDSTheme { ZaldeFenSubItemLambda13() }
    }
}

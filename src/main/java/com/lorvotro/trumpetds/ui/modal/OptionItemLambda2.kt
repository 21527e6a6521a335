package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal object OptionItemLambda2 {
    @Composable
    operator fun invoke() {
        // The same single row, rendered inside TrumpetDSTheme.
        TrumpetDSTheme {
            OptionItemLambda1()
        }
    }
}

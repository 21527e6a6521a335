package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Composable
internal fun SingleLineInputLambda2() {
    // Wrap your content with TrumpetDSTheme to apply Trumpet design theme
    TrumpetDSTheme {
        SingleLineInputSample1()
    }
}

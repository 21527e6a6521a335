package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Composable
internal fun SingleLineInputLambda4() {
    // Wrap your content with TrumpetDSTheme to apply Trumpet design theme
    TrumpetDSTheme {
        // SingleLineInputLambda3 applies no theme itself, so this wrapper supplies it.
        SingleLineInputLambda3()
    }
}

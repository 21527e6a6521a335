package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Composable
internal fun SingleLineInputLambda18() {
    // Wrap your content with TrumpetDSTheme to apply Trumpet design theme
    TrumpetDSTheme {
        // SingleLineInputLambda17 sets no theme of its own, so it relies on this wrapper.
        SingleLineInputLambda17()
    }
}

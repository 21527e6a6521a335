package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@PreviewLightDark
@Composable
fun MultiLineInputPreview10() {
    // Wraps MultiLineInputContent9 in TrumpetDSTheme so it draws with the theme's values.
    TrumpetDSTheme {
        MultiLineInputContent9()
    }
}

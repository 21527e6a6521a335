package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@PreviewLightDark
@Composable
fun MultiLineInputPreview14() {
    // Draws the icon preview inside TrumpetDSTheme so it uses the theme's values.
    TrumpetDSTheme {
        MultiLineInputPreview13()
    }
}

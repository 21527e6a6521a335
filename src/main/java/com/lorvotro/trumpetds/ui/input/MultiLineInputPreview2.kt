package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@PreviewLightDark
@Composable
fun MultiLineInputPreview2() {
    // MultiLineInputPreview1 sets no theme itself, so this adds TrumpetDSTheme around it.
    TrumpetDSTheme {
        MultiLineInputPreview1()
    }
}

package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.LayoutDirection

@PreviewLightDark
@Composable
fun MultiLineInputRtlErrorPreview() {
    // Forces right-to-left layout so the shared error content previews as RTL in light and dark.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        MultiLineInputErrorPreviewContent()
    }
}

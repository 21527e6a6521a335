package com.lorvotro.trumpetds.ui.image

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Scope class for Add Image Placeholder preview.
 */
internal class AddImagePlaceholderPreviewScope {
    @Composable
    operator fun invoke() {
        // Wrapping in TrumpetDSTheme gives the preview content the design-system theme.
        TrumpetDSTheme {
            AddImagePlaceholderLambda1()
        }
    }
}

package com.lorvotro.trumpetds.ui.image

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Scope class for Camera Overlay Image preview.
 */
internal class CameraOverlayImagePreviewScope {
    @Composable
    operator fun invoke() {
        // Wrapping in TrumpetDSTheme gives the preview content the design-system theme.
        TrumpetDSTheme {
            CameraOverlayImageLambda1()
        }
    }
}

package com.lorvotro.trumpetds.ui.image

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Compose lambda for VerifiedSquareImage preview.
 */
class VerifiedSquareImagePreviewLambda {

    /**
     * The content renders inside TrumpetDSTheme rather than on its own.
     */
    @Composable
    operator fun invoke() {
        // Theme flags keep their defaults
        TrumpetDSTheme { VerifiedSquareImageLambda1() }
    }
}

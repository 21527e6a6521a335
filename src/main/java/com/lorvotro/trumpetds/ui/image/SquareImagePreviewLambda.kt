package com.lorvotro.trumpetds.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Compose lambda for SquareImage preview.
 */
class SquareImagePreviewLambda {

    /**
     * Fixed sample URL and a 36 dp size, used only for this preview.
     */
    @Composable
    operator fun invoke() {
        // Radius keeps its default
        SquareImage("https://images.example/IMG/logo.jpg", 36.dp)
    }
}

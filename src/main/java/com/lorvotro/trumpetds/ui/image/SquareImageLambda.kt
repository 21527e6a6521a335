/*
 * Captures a URL, size and corner radius, and renders SquareImage with exactly those values each
 * time it is invoked in composition.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Compose lambda for SquareImage.
 */
class SquareImageLambda(private val imageUrl: String, private val size: Dp, private val radius: CornerSize) {

    @Composable
    operator fun invoke() {
        SquareImage(imageUrl, size, radius)
    }
}

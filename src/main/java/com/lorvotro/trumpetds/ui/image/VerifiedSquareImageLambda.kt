/*
 * Captures an image URL and size, and renders VerifiedSquareImage with them whenever it is invoked
 * inside a composition.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Compose lambda for VerifiedSquareImage.
 */
class VerifiedSquareImageLambda(private val imageUrl: String, private val size: Dp) {

    @Composable
    operator fun invoke() {
        VerifiedSquareImage(imageUrl, size)
    }
}

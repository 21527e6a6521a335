/*
 * Holds a parameterless composable that draws CameraOverlayImage for one fixed sample image URL at
 * 36.dp.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal val CameraOverlayImageLambda1: @Composable () -> Unit = {
    CameraOverlayImage(
        imageUrl = "https://images.example/IMG/sample.jpg",
        size = 36.dp
    )
}

package com.lorvotro.trumpetds.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Recomposition scope that re-invokes [CameraOverlayImage] with its captured arguments.
 */
internal class CameraOverlayImageRecomposeScope(
    /** Image URL */
    private val imageUrl: String,
    /** Size of the image */
    private val size: Dp
) {
    /** Re-invokes the camera overlay image */
    @Composable
    operator fun invoke() {
        // Both captured values are forwarded unchanged, so re-invoking redraws the same image at
        // the requested size.
        CameraOverlayImage(
            imageUrl = imageUrl,
            size = size
        )
    }
}

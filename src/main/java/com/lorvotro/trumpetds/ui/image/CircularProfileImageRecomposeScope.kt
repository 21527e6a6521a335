package com.lorvotro.trumpetds.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Recomposition scope that re-invokes [CircularProfileImage] with its captured arguments.
 */
internal class CircularProfileImageRecomposeScope(
    /** Image URL */
    private val imageUrl: String,
    /** Size of the image */
    private val size: Dp
) {
    /** Re-invokes the circular profile image */
    @Composable
    operator fun invoke() {
        // Both captured values are forwarded unchanged, so re-invoking redraws the same profile
        // image at the requested size.
        CircularProfileImage(
            imageUrl = imageUrl,
            size = size
        )
    }
}

/*
 * Renders one circular profile image, 36 dp in size, from a fixed sample URL whenever the scope is
 * invoked as a preview.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Scope class for Circular Profile Image preview.
 */
internal class CircularProfileImagePreviewScope {
    @Composable
    operator fun invoke() {
        CircularProfileImage(
            imageUrl = "https://cdn.example/img/sample.jpg",
            size = 36.dp
        )
    }
}

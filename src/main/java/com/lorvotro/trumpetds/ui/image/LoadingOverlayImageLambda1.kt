/*
 * Holds a parameterless composable that draws LoadingOverlayImage for a fixed sample URL with
 * isLoading true.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.runtime.Composable

internal val LoadingOverlayImageLambda1: @Composable () -> Unit = {
    LoadingOverlayImage(
        imageUrl = "https://images.example/IMG/sample.jpg",
        isLoading = true,
    )
}

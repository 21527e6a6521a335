/*
 * Stores an image source, two sizes and a loading flag, and passes them unchanged to
 * LoadingOverlayImage when invoked from composable code.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Compose lambda for LoadingOverlayImage.
 */
class LoadingOverlayImageLambda(private val imageUrl: Any?, private val size: Dp, private val loadingSize: Dp, private val isLoading: Boolean) {

    @Composable
    operator fun invoke() {
        LoadingOverlayImage(imageUrl, size, loadingSize, isLoading)
    }
}

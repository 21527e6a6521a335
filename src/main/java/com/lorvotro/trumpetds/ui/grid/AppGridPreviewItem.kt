package com.lorvotro.trumpetds.ui.grid

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.image.SquareImage

/**
 * The grid preview's cell (AppGridPreview's item lambda, which GridComposables holds as AppGridContent): the
 * 48dp logo image.
 */
val appGridPreviewItem: @Composable () -> Unit = {
    SquareImage(
        imageUrl = "https://images.example/img/logo.jpg",
        size = 48.dp
    )
}

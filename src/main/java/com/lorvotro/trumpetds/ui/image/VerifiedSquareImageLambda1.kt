/*
 * Holds a parameterless composable that draws VerifiedSquareImage for one fixed sample image URL
 * at 36.dp.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal val VerifiedSquareImageLambda1: @Composable () -> Unit = {
    VerifiedSquareImage(
        imageUrl = "https://images.example/IMG/sample.jpg",
        size = 36.dp
    )
}

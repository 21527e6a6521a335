/*
 * Holds a parameterless composable that draws VerifiedCircleProfileImage for one fixed sample
 * image URL at 36.dp.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal val VerifiedCircleProfileImageLambda1: @Composable () -> Unit = {
    VerifiedCircleProfileImage(
        imageUrl = "https://images.example/IMG/sample.jpg",
        size = 36.dp
    )
}

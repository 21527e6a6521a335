/*
 * Holds a parameterless composable that draws ImageCardWithOverlay for a fixed sample URL in the
 * UPLOADED upload state.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.util.ImageUploadState

/**
 * Modifier order matters here: padding(16.dp) then size(70.dp) gives a 70.dp card inside a 102.dp
 * footprint, with width matching.
 */
internal val ImageCardWithOverlayLambda2: @Composable () -> Unit = {
    ImageCardWithOverlay(
        data = "https://images.example/IMG/sample.jpg",
        modifier = Modifier
            .padding(16.dp)
            .size(70.dp),
        uploadState = ImageUploadState.UPLOADED,
        width = 70.dp
    )
}

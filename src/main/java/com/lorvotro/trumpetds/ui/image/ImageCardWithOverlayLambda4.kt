/*
 * Holds a parameterless composable that draws ImageCardWithOverlay for a fixed sample URL in the
 * ERROR upload state.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.util.ImageUploadState

/**
 * Same layout as the other card samples: 16.dp padding outside a 70.dp size, so only uploadState
 * differs between them.
 */
internal val ImageCardWithOverlayLambda4: @Composable () -> Unit = {
    ImageCardWithOverlay(
        data = "https://images.example/IMG/sample.jpg",
        modifier = Modifier
            .padding(16.dp)
            .size(70.dp),
        uploadState = ImageUploadState.ERROR,
        width = 70.dp
    )
}

/*
 * Holds a parameterless composable that draws ImageCardWithOverlay for a fixed sample URL in the
 * QUEUED upload state.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.util.ImageUploadState

/**
 * Padding comes before size, so the 70.dp box sits inside 16.dp on each side (102.dp overall);
 * width repeats 70.dp separately.
 */
internal val ImageCardWithOverlayLambda1: @Composable () -> Unit = {
    ImageCardWithOverlay(
        data = "https://images.example/IMG/sample.jpg",
        modifier = Modifier
            .padding(16.dp)
            .size(70.dp),
        uploadState = ImageUploadState.QUEUED,
        width = 70.dp
    )
}

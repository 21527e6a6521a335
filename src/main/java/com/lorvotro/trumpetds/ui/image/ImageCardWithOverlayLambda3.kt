package com.lorvotro.trumpetds.ui.image

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.util.ImageUploadState

/**
 * Shows the UPLOADED state (ImageCardWithOverlay has no duplicate flag, so the sample passes
 * none).
 */
internal val ImageCardWithOverlayLambda3: @Composable () -> Unit = {
    ImageCardWithOverlay(
        data = "https://images.example/IMG/sample.jpg",
        modifier = Modifier
            .padding(16.dp)
            .size(70.dp),
        uploadState = ImageUploadState.UPLOADED,
        width = 70.dp
    )
}

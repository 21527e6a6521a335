package com.lorvotro.trumpetds.ui.image

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.util.ImageUploadState

/**
 * Combines the UPLOADED state with isDuplicate = true, so both flags are shown on one card at
 * once.
 */
internal val ImageCardWithOverlayLambda3: @Composable () -> Unit = {
    ImageCardWithOverlay(
        url = "https://images.example/IMG/sample.jpg",
        modifier = Modifier
            .padding(16.dp)
            .size(70.dp),
        imageUploadState = ImageUploadState.UPLOADED,
        isDuplicate = true
    )
}

package com.lorvotro.trumpetds.ui.image

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shows the upload placeholder with only a fixed 70.dp size modifier.
 */
internal val UploadImagePlaceholderLambda1: @Composable () -> Unit = {
    UploadImagePlaceholder(
        modifier = Modifier.size(70.dp)
    )
}

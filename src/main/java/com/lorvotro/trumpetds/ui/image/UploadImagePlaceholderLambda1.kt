package com.lorvotro.trumpetds.ui.image

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dimens.Dimens

/**
 * Shows the upload placeholder at a fixed 70.dp, with a click that does nothing.
 */
internal val UploadImagePlaceholderLambda1: @Composable () -> Unit = {
    UploadImagePlaceholder(
        modifier = Modifier.size(70.dp),
        onClick = {},
        iconSize = Dimens.iconSize,
        width = 70.dp
    )
}

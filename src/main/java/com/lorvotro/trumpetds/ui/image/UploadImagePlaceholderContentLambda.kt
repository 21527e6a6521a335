/*
 * Keeps a modifier, click callback, icon size and corner radius, and on each invocation within
 * composition passes them unchanged, in that order, to UploadImagePlaceholder.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Compose lambda for UploadImagePlaceholder.
 */
class UploadImagePlaceholderContentLambda(private val modifier: Modifier, private val onClick: () -> Unit, private val appIconSize: Dp, private val cornerRadius: Dp) {

    @Composable
    operator fun invoke() {
        UploadImagePlaceholder(modifier, onClick, appIconSize, cornerRadius)
    }
}

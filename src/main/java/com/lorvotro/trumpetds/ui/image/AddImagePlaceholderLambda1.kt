/*
 * Holds a parameterless composable that draws AddImagePlaceholder at a fixed 70.dp square, with
 * width also set to 70.dp and a fixed escaped content description.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val AddImagePlaceholderLambda1: @Composable () -> Unit = {
    AddImagePlaceholder(
        modifier = Modifier.size(70.dp),
        contentDescription = "\u0627\u0641\u0632\u0648\u062f\u0646 \u0639\u06a9\u0633",
        width = 70.dp
    )
}

/*
 * Shows a link button labelled "Website" with 16dp outer padding on every side, wired to a click
 * handler that does nothing.
 */
package com.lorvotro.trumpetds.ui.button

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("unused")
internal object LinkButtonLambda1 {
    @Composable
    operator fun invoke() {
        LinkButton(
            modifier = Modifier.padding(16.dp),
            text = "Website",
            onClick = LinkButtonLambda1Action
        )
    }
}

/*
 * Wraps a label composable in a box that adds a 6 dp gap beneath it, separating the label from the
 * field below.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun InternalInputLabelBox(label: @Composable () -> Unit) {
    Box(modifier = Modifier.padding(bottom = 6.dp)) {
        label()
    }
}

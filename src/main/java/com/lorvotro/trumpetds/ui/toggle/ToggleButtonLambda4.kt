/*
 * Drives ToggleButton and a text Button from one remembered checked flag, so a change from either
 * control is seen by both on recomposition.
 */
package com.lorvotro.trumpetds.ui.toggle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Composable
internal fun ToggleButtonLambda4() {
    var checked by remember {
        mutableStateOf(false)
    }
    Column(verticalArrangement = Arrangement.Top) {
        ToggleButton(
            checked,
            false,
            onCheckedChange = { checked = it }
        )
        // Negating the current value keeps the button in step with any change ToggleButton already
        // reported, for example false becomes true.
        Button(onClick = { checked = !checked }) {
            Text(text = "Toggle: ${if (checked) "ON" else "OFF"}")
        }
    }
}

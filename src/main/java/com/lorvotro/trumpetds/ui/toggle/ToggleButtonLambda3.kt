/*
 * Holds a checked flag in remembered state and passes it to ToggleButton, storing whatever value
 * its callback reports.
 */
package com.lorvotro.trumpetds.ui.toggle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Composable
internal fun ToggleButtonLambda3() {
    var checked by remember {
        mutableStateOf(false)
    }
    // In this file checked changes only through this callback.
    ToggleButton(
        checked,
        onCheckedChange = { checked = it }
    )
}

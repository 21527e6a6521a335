/*
 * Shows an optional MultiLineInput that is 300 dp wide inside 5 dp of padding, with a placeholder
 * and helper text but no error text. Edits go into remembered state and come back as the next
 * value.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun MultiLineInputSample9() {
    // Keeps the typed text across recompositions. onValueChange is the only writer.
    var text by remember { mutableStateOf("") }
    Box(
        modifier = Modifier.padding(5.dp)
    ) {
        // No errorText is passed, so that parameter keeps the default that MultiLineInput
        // declares.
        MultiLineInput(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.width(300.dp),
            placeholder = "متن خود را اینجا بنویسید",
            helperText = "عنوان",
            isRequired = false
        )
    }
}

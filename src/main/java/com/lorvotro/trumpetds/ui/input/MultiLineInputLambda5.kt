/*
 * Renders MultiLineInput fixed in its error state, 308dp wide with 5dp padding, keeping typed text
 * in remembered state.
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
internal fun MultiLineInputLambda5() {
    // Starts empty so the placeholder shows, and remember keeps edits across recompositions.
    var text by remember { mutableStateOf("") }
    Box(modifier = Modifier.padding(5.dp)) {
        // With isError hard-set to true, the error styling stays whatever is typed.
        MultiLineInput(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.width(308.dp),
            placeholder = "متن خود را اینجا بنویسید",
            label = "عنوان",
            isError = true,
        )
    }
}

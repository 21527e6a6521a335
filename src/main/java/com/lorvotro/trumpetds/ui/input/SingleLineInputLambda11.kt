/*
 * Shows a SingleLineInput 300 dp wide inside a Box padded by 5 dp, with a fixed placeholder and
 * label, keeping its text in local remembered state.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SingleLineInputLambda11 {

    @Composable
    operator fun invoke() {
        // The text starts empty and survives recomposition; the input shows text.value and its
        // callback writes each new string back, so typing updates the field.
        val text = remember { mutableStateOf("") }
        Box(modifier = Modifier.padding(5.dp)) {
            SingleLineInput(
                value = text.value,
                onValueChange = {
                    text.value = it
                },
                modifier = Modifier.width(300.dp),
                placeholder = "متن خود را اینجا بنویسید",
                label = "عنوان",
            )
        }
    }
}

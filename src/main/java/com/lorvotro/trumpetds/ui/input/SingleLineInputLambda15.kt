/*
 * Repeats the state-backed SingleLineInput sample of SingleLineInputLambda11, with the same width,
 * padding, placeholder and label, and adds the left-arrow icon from SingleLineInputLambda13 as the
 * leading icon and the calendar icon from SingleLineInputLambda14 as the trailing icon.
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

object SingleLineInputLambda15 {

    @Composable
    operator fun invoke() {
        // The text starts empty, and the field shows each string its callback writes back here.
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
                leadingIcon = { SingleLineInputLambda13() },
                trailingIcon = { SingleLineInputLambda14() }
            )
        }
    }
}

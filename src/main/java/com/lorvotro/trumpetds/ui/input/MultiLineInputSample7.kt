/*
 * Shows a required MultiLineInput that is 300 dp wide inside 5 dp of padding and is given an error
 * text. The typed text lives in remembered state, so each edit recomposes the input with the new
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
fun MultiLineInputSample7() {
    // Keeps the typed text across recompositions. The input gets it as text and writes changes
    // back only through onValueChange.
    var text by remember { mutableStateOf("") }
    Box(
        modifier = Modifier.padding(5.dp)
    ) {
        // This is the same call as in MultiLineInputSample9, except that errorText is added and
        // isRequired is set to true.
        MultiLineInput(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.width(300.dp),
            placeholder = "متن خود را اینجا بنویسید",
            helperText = "عنوان",

            errorText = "این یک پیام خطا است",
            isRequired = true
        )
    }
}

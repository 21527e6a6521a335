/*
 * Shows a padded SingleLineInput, 308 dp wide, with a label, an info icon and a placeholder. Its
 * typed text is kept in remembered state that starts empty.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun SingleLineInputLambda3() {
    // Writing text.value in onValueChange triggers recomposition, which passes the new string back
    // in as value.
    val text = remember {
        mutableStateOf("")
    }
    Box(
        modifier = Modifier.padding(5.dp)
    ) {
        // Unlike SingleLineInputLambda17, this adds a label and the info icon.
        SingleLineInput(modifier = Modifier.width(308.dp),
            value = text.value,
            onValueChange = { text.value = it },
            showInfo = true,
            label = "عنوان",
            placeholder = "متن خود را اینجا بنویسید")
    }
}

/*
 * Shows a padded, fixed-width SingleLineInput with a placeholder. Its text lives in state owned by
 * this composable and starts empty.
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
internal fun SingleLineInputLambda17() {
    // remember keeps the same state object across recompositions; without it each recomposition
    // would reset the text to empty.
    val text = remember {
        mutableStateOf("")
    }
    Box(
        modifier = Modifier.padding(5.dp)
    ) {
        // The field is controlled: it only shows text.value, so typing takes effect only through
        // onValueChange.
        SingleLineInput(
            value = text.value,
            onValueChange = { text.value = it },
            modifier = Modifier.width(300.dp),
            placeholder = "متن خود را اینجا بنویسید"
        )
    }
}

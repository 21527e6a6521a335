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
    // Held in remember so typed text survives recomposition instead of resetting to empty.
    val text = remember {
        mutableStateOf("")
    }
    Box(
        modifier = Modifier.padding(5.dp)
    ) {
        // Unlike SingleLineInputLambda17, this adds a label and left icon and leaves the
        // clear-button and error-box flags at their defaults.
        SingleLineInput(modifier = Modifier.width(308.dp),
            text = text.value,
            onTextChange = { text.value = it },
            leftIcon = true,
            label = "عنوان",
            hint = "متن خود را اینجا بنویسید")
    }
}

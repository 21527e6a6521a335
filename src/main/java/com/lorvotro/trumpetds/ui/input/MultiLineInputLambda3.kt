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

/**
 * Sample of the plain state (MultiLineInput has no success state): the field is controlled, so text lives in remembered state and
 * onValueChange must write it back or typing shows nothing.
 */
@Composable
internal fun MultiLineInputLambda3() {
    var text by remember { mutableStateOf("") }
    Box(modifier = Modifier.padding(5.dp)) {
        MultiLineInput(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.width(308.dp),
            placeholder = "متن خود را اینجا بنویسید",
            label = "عنوان",
        )
    }
}

/*
 * Holds a composable that shows a 300 dp SingleLineInput with an error message and isError fixed
 * to true. Because the flag is a constant, nothing the user types changes it. The text still flows
 * through remembered state that onValueChange updates.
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

/**
 * Text starts empty, and each edit replaces it through onValueChange. The error flag and the error
 * message stay the same whatever the text is.
 */
internal val StateLineInputLambda9: @Composable () -> Unit = { 
    var text by remember { mutableStateOf("") }
    Box (
        modifier = Modifier.padding(5.dp), 
        content = {       SingleLineInput(
            modifier = Modifier.width(300.dp),
            value = text,
            onValueChange = { value -> text = value },
            placeholder = "متن خود را اینجا بنویسید",
            label = "عنوان",
            errorText = "این یک پیام خطا است",
            isError = true,
        ) }
    )
  }

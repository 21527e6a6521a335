/*
 * Holds a composable that shows an enabled SingleLineInput, 308 dp wide inside 5 dp of padding,
 * with a label and a placeholder. The field's text lives in local remembered state, and each value
 * reported by onValueChange is written back, which recomposes the field.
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
 * Text starts empty, and remember keeps it across recompositions for as long as this lambda stays
 * in composition.
 */
internal val StateLineInputLambda5: @Composable () -> Unit = { 
    var text by remember { mutableStateOf("") }
    Box (
        modifier = Modifier.padding(5.dp), 
        content = {       SingleLineInput(
            modifier = Modifier.width(308.dp),
            value = text,
            onValueChange = { value -> text = value },
            placeholder = "متن خود را اینجا بنویسید",
            label = "عنوان",
            enabled = true,
        ) }
    )
  }

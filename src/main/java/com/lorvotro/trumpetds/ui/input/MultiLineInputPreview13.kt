/*
 * Previews MultiLineInput at 300 dp with both icon slots filled by calling other preview
 * composables. MultiLineInputPreview12 supplies the calendar icon on the leading side, and
 * MultiLineInputPreview11 supplies the left-arrow icon on the trailing side. The text is held in
 * remembered state, and onValueChange writes each edit back into it.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
@Composable
fun MultiLineInputPreview13() {
    var text by remember { mutableStateOf("") }
    Box(
        modifier = Modifier.padding(5.dp),
        contentAlignment = Alignment.Center
    ) {
        // The icon slots take composable lambdas, so the other previews run here as plain
        // functions and their @Preview annotations are ignored.
        MultiLineInput(
            value = text,
            onValueChange = { newText -> text = newText },
            modifier = Modifier.width(300.dp),
            placeholder = "متن خود را اینجا بنویسید",
            label = "عنوان",
            trailingIcon = { MultiLineInputPreview11() },
            leadingIcon = { MultiLineInputPreview12() }
        )
    }

}

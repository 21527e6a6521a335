/*
 * Renders MultiLineInput in a padded, centered Box at a fixed width of 308 dp, with no icons. The
 * text lives in local remembered state that the field's change callback updates, so the field
 * shows what was typed. The same composable is drawn once as a light preview and once as a dark
 * one.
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

/**
 * The dark preview turns night mode on by OR-ing the night flag with the normal UI type.
 */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
@Composable
fun MultiLineInputPreview1() {
    // Held in remembered state so the interactive preview keeps typed text. Without onValueChange
    // writing each edit back, the field would stay empty.
    var text by remember { mutableStateOf("") }
    Box(
        modifier = Modifier.padding(5.dp),
        contentAlignment = Alignment.Center
    ) {
        MultiLineInput(
            value = text,
            onValueChange = { newText -> text = newText },
            modifier = Modifier.width(308.dp),
            placeholder = "متن خود را اینجا بنویسید",
            label = "عنوان"
        )
    }
}

/*
 * Interactive right-to-left preview of a read-only MultiLineInput inside TrumpetDSTheme. The text
 * state is remembered inside the theme, while a clicked flag remembered outside it picks which of
 * two placeholders appears. Each onClick toggles that flag.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
@Composable
fun MultiLineInputRtlReadonlyPreview() {
    // This starts as false, so the first frame shows the "not clicked" placeholder. It is remembered
    // outside the theme, and each click flips it.
    var clicked by remember { mutableStateOf(false) }
    // The theme and everything in it are composed within the right-to-left direction set here.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        TrumpetDSTheme {
            // This starts empty, so the placeholder is what the field displays, and onValueChange
            // writes any new value back into this state.
            var text by remember { mutableStateOf("") }
            Box(modifier = Modifier.padding(5.dp)) {
                // The field is 300.dp wide inside 5.dp padding, with enabled and readOnly both
                // true. One click flips clicked from false to true and recomposes with the clicked
                // placeholder, and a second click flips it back.
                MultiLineInput(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier.width(300.dp),
                    enabled = true,
                    readOnly = true,
                    label = "عنوان",
                    placeholder = if (clicked) "متن ثابت کلیک شده" else "متن ثابت کلیک نشده",
                    onClick = {
                        clicked = !clicked
                    }
                )
            }
        }
    }
}

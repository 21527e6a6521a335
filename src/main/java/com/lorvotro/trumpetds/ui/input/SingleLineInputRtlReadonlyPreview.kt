/*
 * Shows a read-only but enabled SingleLineInput, 300 dp wide, in right-to-left layout inside
 * TrumpetDSTheme. Its placeholder switches between two fixed strings each time onClick fires. The
 * clicked flag is remembered outside the layout-direction provider and the text inside the theme,
 * so both survive recomposition.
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
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Composable
internal fun SingleLineInputRtlReadonlyPreview() {
    // Only onClick changes this flag. Because the placeholder expression reads it, each toggle
    // recomposes the field so that it shows the other string.
    var clicked by remember { mutableStateOf(false) }
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        TrumpetDSTheme {
            // Starts empty and changes only through onValueChange.
            var text by remember { mutableStateOf("") }
            Box(modifier = Modifier.padding(5.dp)) {
                // readOnly is true while enabled stays true. This keeps the field active, so
                // onClick still drives the placeholder swap.
                SingleLineInput(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier.width(300.dp),
                    readOnly = true,
                    enabled = true,
                    placeholder = if (clicked) {
                        "متن ثابت کلیک شده"
                    } else {
                        "متن ثابت کلیک نشده"
                    },
                    label = "عنوان",
                    onClick = { clicked = !clicked }
                )
            }
        }
    }
}

/*
 * Provides four preview bodies, each wrapping one input in TrumpetDSTheme with 5dp padding at a
 * fixed 308dp width. The two disabled samples pass an empty value and a no-op change handler, so
 * they never change. The info and required samples keep their text in remembered state, so typing
 * in a preview updates the field.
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
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/** Sample of the disabled state, themed, for the right-to-left preview. */
@Composable
internal fun MultiLineInputDisabledPreviewContent() {
    TrumpetDSTheme {
        Box(modifier = Modifier.padding(5.dp)) {
            // A constant empty value with a no-op handler keeps this sample static.
            MultiLineInput(
                value = "",
                onValueChange = {},
                modifier = Modifier.width(308.dp),
                enabled = false,
                placeholder = "متن خود را اینجا بنویسید",
                label = "عنوان",
            )
        }
    }
}

/** Sample with the info icon shown, themed, for the right-to-left preview. */
@Composable
internal fun MultiLineInputInfoPreviewContent() {
    // The state is remembered outside the theme wrapper, so it survives recomposition of the
    // themed content; onValueChange writes each edit back, which recomposes the field with the new
    // text.
    var text by remember { mutableStateOf("") }
    TrumpetDSTheme {
        Box(modifier = Modifier.padding(5.dp)) {
            MultiLineInput(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier.width(308.dp),
                showInfo = true,
                placeholder = "متن خود را اینجا بنویسید",
                label = "عنوان",
            )
        }
    }
}

/** Sample of the disabled state, themed, for the right-to-left preview. */
@Composable
internal fun SingleLineInputDisabledSample() {
    // Uses the same static disabled setup as the multi-line sample, here for SingleLineInput.
    TrumpetDSTheme {
        Box(modifier = Modifier.padding(5.dp)) {
            SingleLineInput(
                value = "",
                onValueChange = {},
                modifier = Modifier.width(308.dp),
                enabled = false,
                placeholder = "متن خود را اینجا بنویسید",
                label = "عنوان",
            )
        }
    }
}

/** Sample of a required field, themed, for the right-to-left preview. */
@Composable
internal fun SingleLineInputRequiredSample() {
    // The same remembered-state pattern as the info sample, so the required field can be typed
    // into in the preview.
    var text by remember { mutableStateOf("") }
    TrumpetDSTheme {
        Box(modifier = Modifier.padding(5.dp)) {
            SingleLineInput(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier.width(308.dp),
                isRequired = true,
                placeholder = "متن خود را اینجا بنویسید",
                label = "عنوان",
            )
        }
    }
}

/*
 * Copies an externally supplied TextFieldValue into the held state when invoked, so the field
 * follows values set from outside.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/** Syncs external [textFieldValue] into [textFieldValueState] when equality for selection/composition/text differs. */
internal class InternalInputSelectionSync(
    private val textFieldValue: TextFieldValue,
    private val textFieldValueState: MutableState<TextFieldValue>,
) : () -> Unit {
    override fun invoke() {
        // When selection, composition and text all match, the state is left untouched and keeps
        // its existing object.
        if (textFieldValue.selection != textFieldValueState.value.selection ||
            textFieldValue.composition != textFieldValueState.value.composition ||
            textFieldValue.text != textFieldValueState.value.text
        ) {
            textFieldValueState.value = textFieldValue
        }
    }
}

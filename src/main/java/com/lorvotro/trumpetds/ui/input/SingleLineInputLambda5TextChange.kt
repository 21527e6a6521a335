/*
 * Function object that writes each string it receives into the given MutableState, replacing the
 * previous value.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.MutableState

internal class SingleLineInputLambda5TextChange(
    private val textDelegate: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        textDelegate.value = value
    }
}

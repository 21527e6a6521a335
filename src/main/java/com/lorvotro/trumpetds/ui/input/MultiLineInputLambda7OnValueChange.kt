package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.MutableState

/**
 * Value-change callback that writes the entered text into the remembered text state.
 */
internal class MultiLineInputLambda7OnValueChange(
    private val textState: MutableState<String>,
) : Function1<String, Unit> {
    /**
     * Writing the value back is what makes typed text appear in the field.
     */
    override fun invoke(value: String): Unit {
        textState.value = value
    }
}

package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.MutableState

/**
 * Each call writes the new string into textState.
 */
internal class SingleLineInputLambda17Text(val textState: MutableState<String>) : Function1<String,Unit> {

    override fun invoke(value: String) {
        textState.value = value
    }
}

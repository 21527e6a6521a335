package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.MutableState

/**
 * Each call forwards textState and the new string to SingleLineInputLambda17.setText.
 */
internal class SingleLineInputLambda17Text(val textState: MutableState<String>) : Function1<String,Unit> {

    override fun invoke(value: String) {
        SingleLineInputLambda17.setText(textState, value)
    }
}

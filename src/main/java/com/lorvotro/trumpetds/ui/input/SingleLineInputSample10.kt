/*
 * Wraps a single sample composable in TrumpetDSTheme and holds no state or parameters of its own.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Composable
fun SingleLineInputSample10() {
    // Shows StateLineInputLambda9 under TrumpetDSTheme.
    TrumpetDSTheme {
        StateLineInputLambda9()
    }
}

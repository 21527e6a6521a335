/*
 * Renders MultiLineInputSample7 inside TrumpetDSTheme, so the input draws with that theme applied.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Composable
fun MultiLineInputSample8() {
    TrumpetDSTheme {
        MultiLineInputSample7()
    }
}

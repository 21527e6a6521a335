/*
 * Wraps dsRadioButtonSamples in TrumpetDSTheme and exposes it through a composable invoke operator
 * on an instance.
 */
package com.lorvotro.trumpetds.ui.radiobutton

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal class DSRadioButtonPreviewLambda () {
    @Composable
    operator fun invoke() {
        TrumpetDSTheme {
            dsRadioButtonSamples()
        }
    }
}

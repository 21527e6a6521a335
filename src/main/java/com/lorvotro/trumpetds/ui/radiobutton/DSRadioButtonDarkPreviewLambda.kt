/*
 * Renders dsRadioButtonSamples inside TrumpetDSTheme whenever an instance is invoked as a
 * composable.
 */
package com.lorvotro.trumpetds.ui.radiobutton

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal class DSRadioButtonDarkPreviewLambda {
    @Composable
    operator fun invoke() {
        TrumpetDSTheme {
            dsRadioButtonSamples()
        }
    }
}

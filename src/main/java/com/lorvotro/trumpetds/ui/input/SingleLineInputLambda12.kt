/*
 * Renders the plain SingleLineInputLambda11 sample inside TrumpetDSTheme so it picks up that
 * theme.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

object SingleLineInputLambda12 {

    @Composable
    operator fun invoke() {
        TrumpetDSTheme {
            SingleLineInputLambda11()
        }
    }
}

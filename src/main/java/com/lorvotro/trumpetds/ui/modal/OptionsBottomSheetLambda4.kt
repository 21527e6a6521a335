/*
 * Composes OptionsBottomSheetLambda3 as the content of TrumpetDSTheme, so the button and sheet
 * render under that theme.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal object OptionsBottomSheetLambda4 {
    @Composable
    operator fun invoke() {
        TrumpetDSTheme {
            OptionsBottomSheetLambda3()
        }
    }
}

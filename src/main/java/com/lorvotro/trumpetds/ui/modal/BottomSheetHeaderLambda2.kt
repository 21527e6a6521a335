/*
 * Composes BottomSheetHeaderLambda1 as the content of TrumpetDSTheme, so the header renders under
 * that theme.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal object BottomSheetHeaderLambda2 {
    @Composable
    operator fun invoke() {
        TrumpetDSTheme {
            BottomSheetHeaderLambda1()
        }
    }
}

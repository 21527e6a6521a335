/*
 * Composes BottomSheetContentLambda2 as the content of TrumpetDSTheme, so it renders under that
 * theme.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal object BottomSheetContentLambda3 {
    @Composable
    operator fun invoke() {
        TrumpetDSTheme {
            BottomSheetContentLambda2()
        }
    }
}

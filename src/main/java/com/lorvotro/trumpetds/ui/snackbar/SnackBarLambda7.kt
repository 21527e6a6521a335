/*
 * Composes SnackBarLambda6 with the layout direction provided as Rtl, so the snackbar and its
 * outlined-button action are laid out right-to-left.
 */
package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

internal object SnackBarLambda7 {
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = { SnackBarLambda6() },
        )
    }
}

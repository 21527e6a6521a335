/*
 * Shows the warning snackbar from SnackBarLambda11 under a right-to-left LocalLayoutDirection,
 * which Compose layouts inside the content lambda read when placing their children.
 */
package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

internal object SnackBarLambda12 {
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = { SnackBarLambda11() },
        )
    }
}

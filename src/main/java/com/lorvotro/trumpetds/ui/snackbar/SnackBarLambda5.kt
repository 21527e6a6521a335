/*
 * Supplies a RowScope composable that draws an outlined button with a fixed Persian label, which
 * SnackBarLambda6 uses as a snackbar's action.
 */
package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.button.OutlinedButton
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

internal object SnackBarLambda5 {
    @Composable
    operator fun RowScope.invoke() {
        // Content color comes from the greyDarkScheme of the current LocalDSColorScheme, and
        // clicks go to SnackBarLambda5Action.
        OutlinedButton(
            onClick = SnackBarLambda5Action::invoke,
            text = "بازگشت",
            textStyle = AppTypography.buttonLabel,
            contentColor = LocalDSColorScheme.current.greyDarkScheme.primary,
        )
    }
}

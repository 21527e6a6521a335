/*
 * Draws the close icon from FontIcons as a RowScope composable, which SnackBarLambda9 places in a
 * snackbar's action slot.
 */
package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons

internal object SnackBarLambda8 {
    @Composable
    operator fun RowScope.invoke() {
        AppIcon(icon = FontIcons.closeIcon)
    }
}

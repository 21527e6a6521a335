/*
 * Draws the close icon in the snackbar's action slot; tapping it dismisses the current snackbar
 * through DismissSnackBarAction.
 */
package com.lorvotro.promotion.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons

internal class SnackBarActionContent(
    private val scaffoldState: ScaffoldState
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) =
        AppIcon(
            icon = FontIcons.closeIcon,
            onCLick = remember(scaffoldState) { DismissSnackBarAction(scaffoldState) }
        )
}

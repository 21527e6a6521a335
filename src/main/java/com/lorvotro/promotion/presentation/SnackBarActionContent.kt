package com.lorvotro.promotion.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons

/**
 * Close icon shown at the end of the snackbar.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class SnackBarActionContent(
    private val scaffoldState: ScaffoldState
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) =
        AppIcon(
            icon = FontIcons.closeIcon,
            onClick = remember(scaffoldState) { DismissSnackBarAction(scaffoldState) }
        )
}

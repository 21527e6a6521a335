/*
 * Supplies a composable top-bar action: a close icon that, when tapped, dismisses the snackbar the
 * scaffold is currently showing.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons

internal class PostListingActionContent(
    private val scaffoldState: ScaffoldState
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        AppIcon(
            icon = FontIcons.closeIcon
        ) {
            // The safe call makes a tap do nothing when no snackbar is showing, because
            // currentSnackbarData is null then.
            scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
        }
    }
}

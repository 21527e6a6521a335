/*
 * Draws a design-system snackbar as a Surface whose background and action colors depend on the
 * mode. The message and optional action are laid out by DsSnackBarContent. The text color is the
 * same dark grey in every mode.
 */
package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

@Composable
fun DsSnackBar(
    message: AnnotatedString,
    modifier: Modifier = Modifier,
    actionLabel: AnnotatedString? = null,
    action: (@Composable RowScope.() -> Unit)? = null,
    mode: DsSnackbarMode = DsSnackbarMode.Info,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 14.dp),
    spacing: Dp = 2.dp,
    shape: Shape = RoundedCornerShape(2.dp),
    elevation: Dp = 6.dp,
) {

    // Throws if no color scheme is provided above this composable, so it must run inside
    // TrumpetDSTheme or another provider.
    val colors = LocalDSColorScheme.current


    val contentColor = colors.greyDarkScheme.main

    // Declared without values, so every branch of the when below must assign both; a new mode
    // without a branch fails to compile.
    val backgroundColor: Color
    val actionColor: Color

    when (mode) {
        DsSnackbarMode.Info -> {
            backgroundColor = colors.blueScheme.background
            actionColor = colors.blueScheme.secondary
        }

        DsSnackbarMode.Warning -> {
            backgroundColor = colors.neutralScheme.background
            actionColor = colors.neutralScheme.main
        }

        DsSnackbarMode.Error -> {
            backgroundColor = colors.errorScheme.background
            actionColor = colors.errorScheme.main
        }
    }

    // With no border, only the shadow elevation sets the snackbar apart from what lies behind it.
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
        shadowElevation = elevation,
        border = null
    ) {
        // Arguments are positional, so their order must match DsSnackBarContent's parameter order.
        DsSnackBarContent(
            spacing,
            actionColor,
            contentPadding,
            action,
            actionLabel,
            message
        )
    }
}

/*
 * Renders a text-only link. It is a Material 3 button with a transparent container and square
 * corners, showing ellipsized text in the brand primary color, or grey tertiary when disabled. A
 * preview inside the theme is included.
 */
package com.lorvotro.trumpetds.ui.button

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * modifier has no default, so every caller must pass one, even a plain Modifier as the preview
 * does.
 */
@Composable
fun LinkButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // The Text sets its own color from enabled, using the same two colors given to the button as
    // contentColor and disabledContentColor.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RectangleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = LocalDSColorScheme.current.brandScheme.primary,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = LocalDSColorScheme.current.greyDarkScheme.tertiary,
        ),
        content = {
            Text(
                text = text,
                color = if (enabled) LocalDSColorScheme.current.brandScheme.primary else LocalDSColorScheme.current.greyDarkScheme.tertiary,
                overflow = TextOverflow.Ellipsis,
                style = AppTypography.buttonText,
            )
        }
    )
}


/**
 * Previews only the enabled state, with a no-op click.
 */
@Preview
@Composable
fun LinkButtonPreview() {
    TrumpetDSTheme {
        LinkButton(modifier = Modifier, text = "Button", onClick = {})
    }
}

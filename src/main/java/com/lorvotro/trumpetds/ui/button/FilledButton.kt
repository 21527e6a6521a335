/*
 * Draws a Material 3 button in the design-system colors. Its content (text, an optional icon or a
 * loading state) is handed to FilledButtonContent. Every color default is read from
 * LocalDSColorScheme where the button is called, so the button follows the current theme unless
 * the caller passes its own colors.
 */
package com.lorvotro.trumpetds.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.icon.Fonticon
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

/**
 * The default shape rounds each corner by 50 percent, which gives a pill outline. The default
 * contentPadding is zero on both axes.
 */
@Composable
fun FilledButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    icon: Fonticon? = null,
    shape: Shape = RoundedCornerShape(50),
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    textStyle: TextStyle = AppTypography.buttonText,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    containerColor: Color = LocalDSColorScheme.current.brandScheme.secondary,
    contentColor: Color = LocalDSColorScheme.current.greyLightScheme.quinary,
    disabledContainerColor: Color = LocalDSColorScheme.current.greyDarkScheme.tertiary,
    disabledContentColor: Color = LocalDSColorScheme.current.greyDarkScheme.quaternary,
    iconColor: Color = LocalDSColorScheme.current.greyLightScheme.quinary,
    loadingColor: Color = LocalDSColorScheme.current.greyDarkScheme.quinary,
) {
    // While isLoading is true, the click is replaced by an empty lambda rather than by disabling
    // the button, so the button keeps its enabled colors. iconColor is passed on as
    // loadingInactiveColor.
    Button(
        onClick = if (isLoading) ({}) else onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
        ),
        content = {
            FilledButtonContent(
                padding = contentPadding,
                isLoading = isLoading,
                loadingActiveColor = loadingColor,
                loadingInactiveColor = iconColor,
                contentColor = contentColor,
                text = text,
                textStyle = textStyle,
                icon = icon,
            )
        }
    )
}

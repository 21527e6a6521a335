package com.lorvotro.trumpetds.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.icon.Fonticon
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

@Composable
fun OutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    icon: Fonticon? = null,
    shape: Shape = RoundedCornerShape(50),
    padding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    textStyle: TextStyle,
    enabled: Boolean = true,
    loading: Boolean = false,
    containerColor: Color = Color.Transparent,
    contentColor: Color = LocalDSColorScheme.current.brandScheme.primary,
    disabledContainerColor: Color = Color.Transparent,
    disabledContentColor: Color = LocalDSColorScheme.current.blueScheme.secondary,
    loadingContentColor: Color = LocalDSColorScheme.current.brandScheme.primary,
    loadingIconColor: Color = LocalDSColorScheme.current.brandScheme.secondary
) {
    // The outline follows the content color of the current state, so the border matches the text
    // whether the button is enabled or disabled.
    val borderColor = if (enabled.not()) {
        disabledContentColor
    } else {
        contentColor
    }
    // While loading, the click is swallowed by a no-op, but enabled is passed through unchanged,
    // so a loading button keeps its enabled colors and border.
    OutlinedButton(
        onClick = if (loading) {
            {}
        } else {
            onClick
        },
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
        ),
        border = BorderStroke(width = 1.dp, color = borderColor),
        content = {
            // The padding is applied inside the button content, not as the button's content padding
            Box(modifier = Modifier.padding(padding)) {
                // Loading replaces the text and icon entirely, and uses its own loading colors
                // rather than contentColor.
                if (loading) {
                    LoadingContent(
                        contentColor = loadingContentColor,
                        iconColor = loadingIconColor
                    )
                } else {
                    // Content receives the state-dependent border color rather than contentColor.
                    Content(
                        text = text,
                        textStyle = textStyle,
                        icon = icon,
                        borderColor = borderColor
                    )
                }
            }
        }
    )
}

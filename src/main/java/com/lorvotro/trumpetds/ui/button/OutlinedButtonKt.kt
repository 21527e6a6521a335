/*
 * Builds a design-system outlined button on top of the Material 3 OutlinedButton. It passes the
 * shape, enabled state and four container and content colors through to Material, and draws either
 * a label with an optional trailing icon or a loading indicator. The private previews below render
 * it under TrumpetDSTheme in default, circular, wrap-width, icon, loading and dark variants.
 */
package com.lorvotro.trumpetds.ui.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.icon.Fonticon
import com.lorvotro.trumpetds.ui.loading.LoadingDots
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * The padding parameter is applied to the inner Row and is not passed as the Material button's
 * contentPadding, so Material's own default content padding still applies around it. isLoading
 * does not disable clicks by itself: only enabled does, which is why the loading previews also
 * pass enabled = false.
 */
@Composable
fun OutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
    icon: Fonticon? = null,
    shape: Shape = ButtonDefaults.outlinedShape,
    padding: PaddingValues = PaddingValues(),
    textStyle: TextStyle = MaterialTheme.typography.labelLarge,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    backgroundColor: Color = Color.Transparent,
    contentColor: Color = MaterialTheme.colorScheme.primary,
    disabledContainerColor: Color = Color.Transparent,
    disabledContentColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
    loadingActiveColor: Color = MaterialTheme.colorScheme.primary,
    loadingInactiveColor: Color = MaterialTheme.colorScheme.outline
) {
    // AppIcon is given this tint explicitly, so the icon does not pick up the content color set by
    // the button's colors. It is chosen by hand to match: for example, enabled = false gives
    // onSurface at alpha 0.38, the same as the disabled default.
    val tint = if (enabled) contentColor else disabledContentColor
    // The fully qualified name is required because this function is itself called OutlinedButton.
    // An unqualified call here would resolve to this function and recurse.
    androidx.compose.material3.OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = backgroundColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
        )
    ) {
        // The icon is composed after the text, so it sits on the end side of the row, as the "icon
        // end" previews show.
        Row(
            modifier = Modifier.padding(padding)
        ) {
            // While loading, the label and icon are replaced by the loading indicator
            if (isLoading) {
                // Only the dots are composed while loading, so the button's width follows the
                // indicator rather than the label.
                LoadingDots(
                    color1 = loadingActiveColor,
                    color2 = loadingInactiveColor
                )
            } else {
                // The ellipsis only appears when the button is narrower than the measured text.
                // With wrapContentWidth, the text normally gets its full width.
                Text(
                    text = text,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = textStyle
                )
                // When icon is null, nothing extra is composed. Otherwise the icon adds 16dp of
                // glyph plus 8dp on each side, 32dp in total.
                icon?.let {
                    AppIcon(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        icon = icon,
                        tint = tint,
                        size = 16.dp
                    )
                }
            }
        }
    }
}

/**
 * Every preview wraps the button in TrumpetDSTheme and a Column with 8dp of top padding, so the
 * theme's colors and typography feed the default parameters.
 */
@Preview(name = "Outlined button")
@Composable
private fun OutlineButtonPreview() {
    TrumpetDSTheme {
        Column(modifier = Modifier.padding(top = 8.dp)) {
            OutlinedButton(
                modifier = Modifier.wrapContentWidth(),
                text = "دکمه خنثی دایره ای",
                onClick = {}
            )
        }
    }
}

@Preview(name = "Outlined button with icon")
@Composable
private fun OutlineButtonWithIconPreview() {
    TrumpetDSTheme {
        Column(modifier = Modifier.padding(top = 8.dp)) {
            OutlinedButton(
                modifier = Modifier.wrapContentWidth(),
                text = "دکمه خنثی دایره ای",
                onClick = {},
                icon = FontIcons.infoIcon
            )
        }
    }
}

/**
 * This differs from the wide preview below only in leaving out wrapContentWidth.
 */
@Preview(name = "Circular button")
@Composable
private fun CircularOutlinedButtonPreview() {
    TrumpetDSTheme {
        Column(modifier = Modifier.padding(top = 8.dp)) {
            OutlinedButton(
                text = "دکمه خنثی دایره ای",
                shape = CircleShape,
                onClick = {}
            )
        }
    }
}

@Preview(name = "Circular button with icon end")
@Composable
private fun CircularOutlinedButtonWithIconPreview() {
    TrumpetDSTheme {
        Column(modifier = Modifier.padding(top = 8.dp)) {
            OutlinedButton(
                text = "دکمه خنثی دایره ای",
                shape = CircleShape,
                onClick = {},
                icon = FontIcons.infoIcon
            )
        }
    }
}

@Preview(name = "Circular wide button")
@Composable
private fun CircularWideOutlinedButtonPreview() {
    TrumpetDSTheme {
        Column(modifier = Modifier.padding(top = 8.dp)) {
            OutlinedButton(
                modifier = Modifier.wrapContentWidth(),
                text = "دکمه خنثی دایره ای",
                shape = CircleShape,
                onClick = {}
            )
        }
    }
}

@Preview(name = "Circular wide button with icon end")
@Composable
private fun CircularWideOutlinedButtonWithIconPreview() {
    TrumpetDSTheme {
        Column(modifier = Modifier.padding(top = 8.dp)) {
            OutlinedButton(
                modifier = Modifier.wrapContentWidth(),
                text = "دکمه خنثی دایره ای",
                shape = CircleShape,
                onClick = {},
                icon = FontIcons.infoIcon
            )
        }
    }
}

/**
 * The button is disabled here, so its container and border use the disabled colors. The dots still
 * use loadingActiveColor and loadingInactiveColor, which are independent of enabled.
 */
@Preview(name = "Loading circular wide button")
@Composable
private fun CircularWideOutlinedButtonLoadingPreview() {
    TrumpetDSTheme {
        Column(modifier = Modifier.padding(top = 8.dp)) {
            OutlinedButton(
                modifier = Modifier.wrapContentWidth(),
                text = "دکمه خنثی دایره ای",
                shape = CircleShape,
                enabled = false,
                isLoading = true,
                onClick = {}
            )
        }
    }
}

@Preview(name = "Loading circular wide button (night)")
@Composable
private fun CircularWideOutlinedButtonLoadingDarkPreview() {
    // darkTheme = true renders the same disabled loading state with the dark color scheme, so
    // primary and outline resolve to their dark values.
    TrumpetDSTheme(darkTheme = true) {
        Column(modifier = Modifier.padding(top = 8.dp)) {
            OutlinedButton(
                modifier = Modifier.wrapContentWidth(),
                text = "دکمه خنثی دایره ای",
                shape = CircleShape,
                enabled = false,
                isLoading = true,
                onClick = {}
            )
        }
    }
}

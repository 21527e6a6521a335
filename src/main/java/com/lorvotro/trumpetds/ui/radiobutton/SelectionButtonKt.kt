/*
 * Renders a pill-shaped button with centered text whose text style, text color, fill and border
 * each come from one of three states. Every property is resolved with the same precedence:
 * disabled over selected, and selected over deselected. The default colors read
 * LocalDSColorScheme.current, so they follow the scheme of the enclosing theme. Width, height and
 * border width come from SelectionButtonDimensions. Clicks are forwarded only while the button is
 * enabled, and the button never toggles selected itself.
 */
package com.lorvotro.trumpetds.ui.radiobutton

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

@Composable
fun SelectionButton(
    text: String,
    selected: Boolean = false,
    enabled: Boolean = true,
    textStyles: SelectionButtonTextStyles = SelectionButtonTextStyles(
        AppTypography.body,
        AppTypography.body,
        AppTypography.body,
    ),
    colors: SelectionButtonColors = SelectionButtonColors(
        selectedTextColor = LocalDSColorScheme.current.brandScheme.base,
        selectedBackgroundColor = LocalDSColorScheme.current.blueScheme.lightest,
        selectedBorderColor = LocalDSColorScheme.current.brandScheme.base,
        deSelectedTextColor = LocalDSColorScheme.current.greyDarkScheme.base,
        deSelectedBackgroundColor = LocalDSColorScheme.current.greyLightScheme.light,
        deSelectedBorderColor = LocalDSColorScheme.current.greyLightScheme.base,
        disabledTextColor = LocalDSColorScheme.current.greyDarkScheme.base,
        disabledBackgroundColor = LocalDSColorScheme.current.greyLightScheme.light,
        disabledBorderColor = LocalDSColorScheme.current.greyLightScheme.base,
    ),
    dimensions: SelectionButtonDimensions = SelectionButtonDefaults.dimensions(),
    onClick: () -> Unit
) {
    val height = dimensions.height
    val width = dimensions.width
    // Fifty percent corners make each end a half circle, so a 40dp-high button gets a 20dp corner
    // radius.
    val shape = RoundedCornerShape(50)
    // A selected but disabled button gets disabledTextStyle, because selected only counts while
    // the button is enabled.
    val textStyle = when {
        !enabled -> {
            textStyles.disabledTextStyle
        }

        selected -> {
            textStyles.selectedTextStyle
        }

        else -> {
            textStyles.deSelectedTextStyle
        }
    }
    val textColor = when {
        !enabled -> {
            colors.disabledTextColor
        }

        selected -> {
            colors.selectedTextColor
        }

        else -> {
            colors.deSelectedTextColor
        }
    }
    val backgroundColor = when {
        !enabled -> {
            colors.disabledBackgroundColor
        }

        selected -> {
            colors.selectedBackgroundColor
        }

        else -> {
            colors.deSelectedBackgroundColor
        }
    }
    // The border is drawn with dimensions.borderWidth in whichever state color wins here.
    val borderColor = when {
        !enabled -> {
            colors.disabledBorderColor
        }

        selected -> {
            colors.selectedBorderColor
        }

        else -> {
            colors.deSelectedBorderColor
        }
    }
    // An unspecified width fills the parent, an unspecified height wraps the content
    val buttonModifier = (if (width == Dp.Unspecified) {
        Modifier.fillMaxWidth()
    } else {
        Modifier.width(width)
    }).let {
        if (height == Dp.Unspecified) {
            it.wrapContentHeight()
        } else {
            it.height(height)
        }
    }.clip(shape = shape)
        .clickable(enabled = enabled, onClick = onClick)
        .background(
            color = backgroundColor,
            shape = shape
        )
        .border(
            width = dimensions.borderWidth,
            color = borderColor,
            shape = shape
        )
    // With an unspecified height the text's own height sets the button height, and the box centers
    // the text both ways.
    Box(modifier = buttonModifier, contentAlignment = Alignment.Center) {
        // A color passed here overrides any color set in the chosen text style.
        Text(
            text = text,
            color = textColor,
            style = textStyle
        )
    }
}

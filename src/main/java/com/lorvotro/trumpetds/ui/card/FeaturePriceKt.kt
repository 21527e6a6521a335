package com.lorvotro.trumpetds.ui.card

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.theme.AppTypography

/**
 * Renders a Feature Price.
 *
 * @param price is a price value wrapped by an [AnnotatedString].
 * @param showIcon defines whether the price icon should be shown or not.
 * @param isHighlighted draws a horizontal line across the price.
 * @param color price's text color.
 */
@Composable
fun FeaturePrice(
    isHighlighted: Boolean,
    color: Color,
    price: AnnotatedString,
    showIcon: Boolean
) {
    // The draw lambda is remembered per color, so recomposing with the same color reuses it and a
    // color change builds a new one.
    val modifier =
        if (isHighlighted) Modifier.drawWithContent(
            remember<ContentDrawScope.() -> Unit>(color) {
                {
                    // Content is drawn first so the strike line lands on top of the text and icon,
                    // not beneath them.
                    drawContent()
                    // The line spans the full Row width at mid-height, e.g. y = 12px for a
                    // 24px-tall row, 1dp thick at the current density.
                    drawLine(
                        color = color,
                        start = Offset(0f, size.height / 2),
                        end = Offset(size.width, size.height / 2),
                        strokeWidth = 1.dp.toPx()
                    )
                }
            }
        )
        else Modifier

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = price,
            color = color,
            style = AppTypography.label
        )

        if (showIcon) {
            AppIcon(
                icon = FontIcons.toomanIcon,
                tint = color,
                size = 16.dp
            )
        }
    }
}

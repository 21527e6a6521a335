/*
 * Adds a modifier that draws a dashed, rounded rectangle outline behind the content, covering the
 * whole drawn size.
 */
package com.lorvotro.trumpetds.ui.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

fun Modifier.dashedBorder(
    color: Color,
    strokeWidth: Dp,
    dashLength: Dp,
    gapLength: Dp,
    cornerRadius: Dp
): Modifier {
    return this.drawBehind {
        // Sizes are converted to pixels inside the draw block, so they follow the current density.
        // The interval array alternates one dash with one gap.
        val stroke = Stroke(
            width = strokeWidth.toPx(),
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(dashLength.toPx(), gapLength.toPx())
            )
        )
        drawRoundRect(
            color = color,
            size = Size(size.width, size.height),
            cornerRadius = CornerRadius(cornerRadius.toPx()),
            style = stroke
        )
    }
}

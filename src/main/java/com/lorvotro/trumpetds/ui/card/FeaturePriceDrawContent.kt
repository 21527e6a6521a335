/*
 * A function object over ContentDrawScope, so it can be handed to Compose draw modifiers that take
 * a content-drawing block; the color is fixed at construction and reused on every draw pass.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

// Draws the content, then a 1dp line across its vertical middle.
class FeaturePriceDrawContent(
    private val color: Color
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        // The content is drawn first, so the line is painted on top of it instead of being hidden
        // underneath.
        drawScope.drawContent()

        // For example, a 40px-tall box gives y = 20f.
        val y = drawScope.size.height / 2
        // 1.dp is converted with the scope's density, so at density 3 the stroke is 3px wide.
        drawScope.drawLine(
            color = color,
            start = Offset(x = 0f, y = y),
            end = Offset(
                x = drawScope.size.width,
                y = y
            ),
            strokeWidth = with(drawScope) { 1.dp.toPx() }
        )
    }
}

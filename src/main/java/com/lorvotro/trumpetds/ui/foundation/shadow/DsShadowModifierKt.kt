/*
 * Paints a blurred, offset, tinted copy of a composable's shape behind its content, using the
 * framework canvas so that a BlurMaskFilter can soften the edge. The extension reads opacity, blur
 * and offsets from the DsShadow. A drawBehind block then turns the Compose outline into an
 * android.graphics.Path, shifts the canvas by the offset, draws the path with a blurred paint and
 * shifts back. A blur of zero or less returns the modifier unchanged, so no shadow is drawn.
 */
package com.lorvotro.trumpetds.ui.foundation.shadow

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

fun Modifier.dsShadow(
    shadow: DsShadow,
    color: Color,
    shape: Shape,
): Modifier {
    // The shadow's opacity replaces the color's own alpha, so a half-transparent black with
    // opacity 0.2 still draws at alpha 0.2.
    val shadowColor = color.copy(alpha = shadow.opacity)
    val blurRadius = shadow.blur
    val offsetX = shadow.offsetX
    val offsetY = shadow.offsetY

    // The check looks only at blur, so a shadow with offsets but zero blur is dropped entirely.
    return if (blurRadius > 0.dp) {
        this.drawBehind {
            // Conversion happens at draw time with the current density, e.g. 8.dp at density 2.5
            // gives a 20px blur radius.
            val blurPx = blurRadius.toPx()
            val offset = Offset(offsetX.toPx(), offsetY.toPx())
            val canvas = drawContext.canvas

            // A framework paint is needed because the mask filter is set on
            // android.graphics.Paint, and a new one is made on every draw.
            val paint = Paint().asFrameworkPaint()
            paint.color = shadowColor.toArgb()
            val filter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
            paint.maskFilter = filter

            // Create outline for the shape
            val outline = shape.createOutline(size, layoutDirection, Density(density, fontScale))

            // Apply offset and draw the shadow
            canvas.translate(offset.x, offset.y)
            canvas.nativeCanvas.let { nc ->
                val path =
                    android.graphics.Path().apply {
                        // The outline is built from the current size, so the path is rebuilt on
                        // each draw and follows resizes.
                        when (outline) {
                            is androidx.compose.ui.graphics.Outline.Rectangle -> {
                                addRect(
                                    android.graphics.RectF(
                                        outline.rect.left,
                                        outline.rect.top,
                                        outline.rect.right,
                                        outline.rect.bottom,
                                    ),
                                    android.graphics.Path.Direction.CW,
                                )
                            }
                            is androidx.compose.ui.graphics.Outline.Rounded -> {
                                // The radii array holds x,y pairs clockwise from top-left, the
                                // order Path.addRoundRect expects.
                                addRoundRect(
                                    android.graphics.RectF(
                                        outline.roundRect.left,
                                        outline.roundRect.top,
                                        outline.roundRect.right,
                                        outline.roundRect.bottom,
                                    ),
                                    floatArrayOf(
                                        outline.roundRect.topLeftCornerRadius.x,
                                        outline.roundRect.topLeftCornerRadius.y,
                                        outline.roundRect.topRightCornerRadius.x,
                                        outline.roundRect.topRightCornerRadius.y,
                                        outline.roundRect.bottomRightCornerRadius.x,
                                        outline.roundRect.bottomRightCornerRadius.y,
                                        outline.roundRect.bottomLeftCornerRadius.x,
                                        outline.roundRect.bottomLeftCornerRadius.y,
                                    ),
                                    android.graphics.Path.Direction.CW,
                                )
                            }
                            is androidx.compose.ui.graphics.Outline.Generic -> {
                                val newPath = outline.path
                                // Only AndroidPath exposes the framework path, and any other Path
                                // implementation throws while drawing.
                                if (newPath is AndroidPath) {
                                    set(newPath.internalPath)
                                } else {
                                    throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                                }
                            }
                        }
                    }
                nc.drawPath(path, paint)
            }
            // Reversing the translation after drawPath keeps the content drawn afterwards at its
            // own position.
            canvas.translate(-offset.x, -offset.y)
        }
    } else {
        this
    }
}

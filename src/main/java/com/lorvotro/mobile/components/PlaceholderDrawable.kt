/*
 * Draws a fixed grey arc of 270 degrees inside its bounds with a stroke 3 dp wide. It starts at 0
 * degrees, which Canvas takes as the three o'clock direction, and sweeps clockwise.
 */
package com.lorvotro.mobile.components

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * The loading spinner's image (used by the gallery image row, which rotates it):
 * a plain three-quarter ring, one shape, no art.
 */
class PlaceholderDrawable(resources: Resources) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // Multiplying by density turns 3 dp into pixels; for example, density 2 gives a 6 px
        // stroke.
        strokeWidth = 3 * resources.displayMetrics.density
        color = 0xFF9E9E9E.toInt()
    }
    private val oval = RectF()

    override fun draw(canvas: Canvas) {
        // The oval is inset by the full stroke width, more than the half-stroke that extends
        // beyond the path, so the stroke stays inside the bounds.
        val inset = paint.strokeWidth
        oval.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset)
        canvas.drawArc(oval, 0f, 270f, false, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

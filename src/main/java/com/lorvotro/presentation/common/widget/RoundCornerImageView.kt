/*
 * Clips the image view's drawing to a rounded rectangle over the whole view, rebuilt on every draw
 * from the current size and radius.
 */
package com.lorvotro.presentation.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose picture is clipped to rounded corners of [cornerRadius] pixels (8dp by default).
 */
class RoundCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var cornerRadius: Float = 8 * resources.displayMetrics.density
        set(value) {
            field = value
            // onDraw reads the radius, so a redraw makes a new value show.
            invalidate()
        }

    private val clipPath = Path()
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
        // Restoring to this save count after drawing keeps the clip off anything drawn later.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}

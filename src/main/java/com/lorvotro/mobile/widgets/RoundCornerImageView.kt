/*
 * An image view that clips its drawing to a rounded rectangle with a fixed corner radius of 20,
 * inset 10 from every edge, before the superclass draws the image. The path is rebuilt on every
 * draw, so it follows size changes.
 */
package com.lorvotro.mobile.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet

class RoundCornerImageView : AppCompatImageView {

    private val cornerRadius: Float = 20f
    private val clipPath = Path()
    private val bounds = RectF()

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}


    override fun onDraw(canvas: Canvas) {
        // Example: a 100 by 60 view clips to x 10..90 and y 10..50. The same Path and RectF are
        // reused, so nothing is allocated per draw.
        bounds.set(10f, 10f, width.toFloat() - 10, height.toFloat() - 10)
        clipPath.reset()
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)

        try {
            canvas?.clipPath(clipPath)
        } catch (e: UnsupportedOperationException) {
            // Some canvases cannot clip to a path; the image is then drawn unclipped
        }

        super.onDraw(canvas!!)
    }
}

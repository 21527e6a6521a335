/*
 * Draws a filled circle with a border, centred in the view and sized to its smaller side. One
 * anti-aliased paint holds the fill colour and another the border colour and width; each setter
 * updates its paint and calls invalidate so the next onDraw uses the new colour.
 */
package com.lorvotro.presentation.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmOverloads
import kotlin.math.min

/**
 * Custom view to draw a circular area.
 */
class CircularAreaView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var circleColor: Int = ContextCompat.getColor(context , android.R.color.holo_blue_light)
    private var borderColor: Int = ContextCompat.getColor(context , android.R.color.black)
    private val strokeWidth: Float = 3f

    init {
        fillPaint.color = circleColor
        strokePaint.color = borderColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        val centerX: Int = width / 2
        val centerY: Int = height / 2
        // Example: in a 100×60 view, centerX is 50 and centerY is 30, so the radius is 30 − 1.5 =
        // 28.5. Integer division drops odd pixels, so a width of 101 also gives 50.
        val radius: Float = min(centerX,centerY) - strokeWidth / 2 // Reducing half the border thickness from the radius
        // The fill is drawn first so that the stroke paints over the circle's edge.
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius, fillPaint)
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius, strokePaint)
    }
    
    /**
     * Only the paint's colour needs changing, since the stroke style and width are set once in
     * init.
     */
    fun setBorderColor(borderColor: Int) {
        this.borderColor = borderColor
        strokePaint.color = borderColor
        invalidate()
    }
    
    fun setCircleColor(circleColor: Int) {
        this.circleColor = circleColor
        fillPaint.color = circleColor
        invalidate()
    }
}

/*
 * Draws a row of equal dots, one per page, with the current page's dot in a different colour. The
 * view sizes itself to fit the row plus padding exactly, and redraws when the position changes.
 */
package com.lorvotro.presentation.common.widget.pagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Dots under a carousel: [dotCount] dots, the one at [currentPosition] drawn in [selectedColor].
 */
class ScrollingPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var dotCount = 0
        set(value) {
            field = value
            // The measured width depends on the count, so a new layout pass is needed, not just a
            // redraw.
            requestLayout()
        }
    var currentPosition = 0
        set(value) {
            field = value
            invalidate()
        }
    var selectedColor = 0xFF333333.toInt()
    var unselectedColor = 0xFFBBBBBB.toInt()

    /** A position asked for before the pager was attached; -1 when none. */
    @JvmField
    var pendingPosition = -1

    /** Follows the pager's items and scrolling through [callback]. */
    fun attachToPager(pager: androidx.recyclerview.widget.RecyclerView, callback: carousel.CarouselScrollCallback) {
        callback.attachToPager(this, pager)
    }

    private val density = resources.displayMetrics.density
    private val dotSize = 6 * density
    private val spacing = 4 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For 5 dots at density 2 the width is 5 × 12 + 4 × 8 = 92 px. Zero dots give zero width,
        // because the gap count is held at 0.
        val width = (dotCount * dotSize + (dotCount - 1).coerceAtLeast(0) * spacing).toInt()
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(dotSize.toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val radius = dotSize / 2
        for (i in 0 until dotCount) {
            // A position outside 0 until dotCount colours no dot as selected.
            paint.color = if (i == currentPosition) selectedColor else unselectedColor
            canvas.drawCircle(paddingLeft + radius + i * (dotSize + spacing), paddingTop + radius, radius, paint)
        }
    }
}

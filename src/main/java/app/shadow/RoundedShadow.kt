/*
 * Draws a rounded rectangle centred on the given offsets, sized from a chart listener's view
 * bounds and grown by an inset on every side. setListener must run before draw or getWidth is
 * meaningful, since rect is lateinit. setAlpha stores the inset rather than any transparency.
 */
package app.shadow

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import telmetec.ChartListener
import telmetec.ViewLocation

internal class RoundedShadow : ChartRenderer {

    private var height = 0
    private var width = 0
    private var inset = 0
    private lateinit var rect: Rect
    var cornerRadius: Float = 0f

    override fun setAlpha(alpha: Int) {
        inset = alpha
    }

    override fun setListener(chartListener: ChartListener) {
        val bounds = (chartListener as ViewLocation).bounds
        height = bounds.height()
        width = bounds.width()
        // The rectangle is centred on the origin: bounds of 100 by 60 give (-50, -30, 50, 30).
        rect = Rect(-width / 2, -height / 2, width / 2, height / 2)
    }

    /**
     * Reports half the bounds width plus the inset, so 100 wide with inset 4 gives 54.
     */
    override fun getWidth() = width / 2 + inset

    override fun getHeight() = height

    override fun draw(canvas: Canvas, paint: Paint, offsetX: Int, offsetY: Int) {
        // Bounds with zero width or height produce an empty rect, and nothing is drawn.
        if (rect.isEmpty) {
            return
        }
        canvas.drawRoundRect(
            (rect.left + offsetX - inset).toFloat(),
            (rect.top + offsetY - inset).toFloat(),
            (rect.right + offsetX + inset).toFloat(),
            (rect.bottom + offsetY + inset).toFloat(),
            cornerRadius,
            cornerRadius,
            paint
        )
    }
}

/*
 * An image view that shows a spinning CircularProgressDrawable. show() makes it visible, installs
 * a freshly built drawable and starts an endlessly repeating clockwise rotation. hide() cancels
 * the rotation and makes the view invisible again. Colour, stroke width and start are only read
 * when a drawable is built, so setters take effect on the next show() or first measurement.
 */
package com.lorvotro.mobile.widgets

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import com.lorvotro.mobile.R
import com.lorvotro.mobile.components.CircularProgressDrawable

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val rotationAnimation = com.lorvotro.mobile.utils.AnimationUtils.loadAnimation(context, R.anim.clockwise_rotation)
    /**
     * -1 marks the view as not yet measured; -1 in progressStart below marks no start as given.
     */
    private var width = -1
    private var color = ContextCompat.getColor(context, R.color.image_progress_bar)
    private var strokeWidth = resources.getDimensionPixelSize(R.dimen.imageProgressbarStroke)
    private var progressStart = -1

    init {
        // The rotation repeats until hide() cancels it.
        rotationAnimation.repeatCount = Animation.INFINITE
        visibility = View.INVISIBLE
    }

    fun setColor(color: Int) {
        this.color = color
    }

    fun setStrokeWidth(strokeWidth: Int) {
        this.strokeWidth = strokeWidth
    }

    fun setProgressStart(progressStart: Int) {
        this.progressStart = progressStart
    }

    fun show() {
        visibility = View.VISIBLE
        setImageDrawable(createProgressDrawable())
        startAnimation(rotationAnimation)
    }

    fun hide() {
        rotationAnimation.cancel()
        clearAnimation()
        visibility = View.INVISIBLE
    }

    /** The older screens' names: the ring's size (where it starts), show and hide. */
    fun setSize(size: Int) = setProgressStart(size)

    fun start() = show()

    fun stop() = hide()

    private fun createProgressDrawable(): CircularProgressDrawable {
        // Example: a measured width of 200 with no start set gives progressStart 50, and the
        // drawable receives 50 and 50 + strokeWidth. Before measuring, the start falls back to 0.
        // The derived value is stored, so it stays 50 after later size changes.
        if (progressStart == -1 && width != -1) {
            progressStart = width / 4
        }
        val start = if (progressStart == -1) 0 else progressStart

        return CircularProgressDrawable(0f,
                270f,
                color,
                start,
                start + strokeWidth)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width is only known after measuring, so the drawable is rebuilt once it is available
        val measuredWidth = measuredWidth
        // Only the first positive measurement is kept; later size changes do not rebuild the
        // drawable.
        if (width == -1 && measuredWidth > 0) {
            width = measuredWidth
            setImageDrawable(createProgressDrawable())
        }
    }
}

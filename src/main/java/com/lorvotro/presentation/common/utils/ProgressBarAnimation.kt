/*
 * Animates a ProgressBar's progress linearly in interpolated time from startValue to endValue and
 * forwards the animation's start and end to two replaceable lambdas.
 */
package com.lorvotro.presentation.common.utils

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class ProgressBarAnimation(
    private val progressBar: ProgressBar,
    private val startValue: Float,
    private val endValue: Float
) : Animation() {

    /**
     * Both lambdas are read at each event, so they can be set after construction, before the
     * animation starts.
     */
    var startListener: () -> Unit = {}
    var finishListener: () -> Unit = {}

    init {
        setAnimationListener(object : AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
                // Nothing
            }

            override fun onAnimationEnd(animation: Animation) {
                finishListener.invoke()
            }

            override fun onAnimationStart(animation: Animation) {
                startListener.invoke()
            }
        })
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        // e.g. start 20, end 80 and interpolatedTime 0.5 give 50; toInt drops any fraction.
        val value = startValue + (endValue - startValue) * interpolatedTime
        progressBar.progress = value.toInt()
    }
}

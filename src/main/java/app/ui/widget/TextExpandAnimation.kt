/*
 * Animates an ExpandableTextView from startHeight to endHeight. Each frame it caps the inner
 * text's maxHeight, fades its alpha up from mStartAlpha and resizes mTargetView, and the duration
 * is taken from textView.
 */
package app.ui.widget

import android.view.animation.Animation
import android.view.animation.Transformation
import com.lorvotro.presentation.common.widget.ExpandableTextView

class TextExpandAnimation(
    private val textView: ExpandableTextView,
    private val mTargetView: ExpandableTextView,
    private val startHeight: Int,
    private val endHeight: Int
) : Animation() {
    init {
        duration = textView.mAnimationDuration
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Linear interpolation: 100 to 300 at 0.5 gives 200, and maxHeight subtracts
        // mTextBottomMargin from that.
        val newHeight = (startHeight + (endHeight - startHeight) * interpolatedTime).toInt()

        // Apply the text changes
        textView.mTextView.maxHeight = newHeight - textView.mTextBottomMargin

        // Apply the fading animation
        if (textView.mStartAlpha != 1f) {
            // With mStartAlpha 0.7, the alpha at 0.5 is 0.85.
            textView.mTextView.alpha = textView.mStartAlpha +
                    (1f - textView.mStartAlpha) * interpolatedTime
        }

        // Apply the height changes
        mTargetView.layoutParams.height = newHeight
        mTargetView.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}

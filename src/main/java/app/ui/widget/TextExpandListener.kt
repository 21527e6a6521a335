package app.ui.widget

import android.view.animation.Animation
import com.lorvotro.presentation.common.widget.ExpandableTextView

class TextExpandListener(private val textView: ExpandableTextView) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        // Start the text from its initial alpha
        textView.mTextView.alpha = textView.mStartAlpha
    }

    /**
     * Clears the animation and the animating flag before notifying, so the listener sees a settled
     * view.
     */
    override fun onAnimationEnd(animation: Animation) {
        textView.clearAnimation()
        textView.mAnimating = false

        // Notify the listener of the new expanded state
        textView.mListener?.onExpandStateChanged(textView.mTextView, !textView.mCollapsed)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}

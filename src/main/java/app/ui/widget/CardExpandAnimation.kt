/*
 * Animates the height of an ExpandableCardView's inner card, changing it linearly by heightDelta
 * from startHeight in the direction set by the expanding flag. On the final frame it clears the
 * card's isExpanding and isCollapsing flags and reports the new state to onExpandedListener.
 */
package app.ui.widget

import android.view.animation.Animation
import android.view.animation.Transformation
import com.lorvotro.presentation.common.widget.ExpandableCardView

/**
 * Resizes the card from startHeight by heightDelta.
 */
class CardExpandAnimation(
    private val cardView: ExpandableCardView,
    // 1 when expanding, anything else when collapsing
    private val expanding: Int,
    private val startHeight: Int,
    private val heightDelta: Int
) : Animation() {

    /**
     * Tells the Animation framework that this animation changes the view's bounds.
     */
    override fun willChangeBounds(): Boolean = true

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        with(cardView) {
            // If we reached the target height then reset the flags and notify the listener if needed
            if (interpolatedTime == 1f) {
                // This runs only on the last frame, at interpolatedTime 1, and it runs before that
                // frame's height is set.
                isExpanding = false
                isCollapsing = false

                // Trigger the listener
                onExpandedListener?.let {
                    // The listener receives true when expanding is 1 and false for any other
                    // value.
                    if (expanding == 1)
                        onExpandedListener?.onExpandChanged(binding.expandableCardView, true)
                    else
                        onExpandedListener?.onExpandChanged(binding.expandableCardView, false)
                }
            }

            // Set new height
            if (expanding == 1) {
                // Growing example: startHeight 100 and heightDelta 200 at interpolatedTime 0.5
                // give 200, and the last frame gives 300.
                binding.expandableCardView.layoutParams.height = (startHeight + heightDelta * interpolatedTime).toInt()
                binding.expandableCardView.requestLayout()
                binding.expandableCardView.layoutParams.height = (startHeight + heightDelta * interpolatedTime).toInt()
            } else {
                // Shrinking subtracts instead: startHeight 300 and heightDelta 200 at 0.25 give
                // 250.
                binding.expandableCardView.layoutParams.height = (startHeight - heightDelta * interpolatedTime).toInt()
                binding.expandableCardView.requestLayout()
                binding.expandableCardView.layoutParams.height = (startHeight - heightDelta * interpolatedTime).toInt()
            }
        }
    }
}

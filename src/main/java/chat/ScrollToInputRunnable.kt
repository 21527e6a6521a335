/*
 * Scrolls the enclosing scroll view so the chat input is in view. It has two modes, and the
 * constructor's argument order sets kind. Kind 0 only registers a global layout listener. Kind 1
 * measures positions and scrolls at once.
 */
package chat

import android.widget.EditText
import androidx.core.widget.NestedScrollView

class ScrollToInputRunnable : Runnable {
    val kind: Int
    val owner: SuggestionViewHolder
    val scrollView: NestedScrollView

    constructor(owner: SuggestionViewHolder, scrollView: NestedScrollView) {
        this.kind = 1
        this.owner = owner
        this.scrollView = scrollView
    }

    constructor(scrollView: NestedScrollView, owner: SuggestionViewHolder) {
        this.kind = 0
        this.owner = owner
        this.scrollView = scrollView
    }

    override fun run() {
        when (kind) {
            0 -> scrollView.viewTreeObserver.addOnGlobalLayoutListener(
                    ScrollToInputListener(
                            scrollView,
                            owner
                    )
            )
            else -> {
                val loc = IntArray(2)
                val scrollViewLoc = IntArray(2)
                (owner.binding.secondaryView as EditText).getLocationInWindow(loc)
                scrollView.getLocationInWindow(scrollViewLoc)
                // This is the input's top in the scroll content's coordinates. For example, window
                // y 900 minus 100 plus scrollY 200 gives 1000.
                val diff = loc[1] - scrollViewLoc[1] + scrollView.scrollY
                // Bring the input's bottom edge up to two thirds of the visible height
                scrollView.smoothScrollTo(
                        0,
                        Math.max(
                                0,
                                diff + (owner.binding.secondaryView as EditText).height - scrollView.height * 2 / 3
                        )
                )
            }
        }
    }
}

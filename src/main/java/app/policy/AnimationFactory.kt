package app.policy

import android.view.View

/**
 * How a category row shows its icon and its drill-down arrow. The kind is picked by the category
 * adapters from the screen's origin and the row position; only the members they call exist here.
 *
 * Read from the callers:
 * - 19: level-1 rows when drilling down (post ad, and the rows after "all" for filter/search):
 *   icon and arrow.
 * - 20: the default of every adapter: icon and arrow.
 * - 21: rows picked without drilling down (level-1 rows for origin 105, the parent "all" row at
 *   the top of level 2): icon, no arrow.
 * - 22: the level-1 "all" row (id 0, no icon of its own) and the level-2 rows below the parent:
 *   no icon, arrow.
 * - 23: level-3 rows while posting an ad: neither.
 * The arrow is shown only when arrowVisibility() is VISIBLE and the category has children.
 */
class AnimationFactory(private val kind: Int) {

    fun iconVisibility(): Int = when (kind) {
        22, 23 -> View.GONE
        else -> View.VISIBLE
    }

    fun arrowVisibility(): Int = when (kind) {
        21, 23 -> View.GONE
        else -> View.VISIBLE
    }
}

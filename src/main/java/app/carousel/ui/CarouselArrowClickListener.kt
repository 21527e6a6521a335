/*
 * Moves an arrow carousel one item back or forward when an arrow is tapped. It keeps the holder's
 * shared currentPosition within 0..itemCount-1, smooth-scrolls the list to that position, then
 * refreshes which arrows are visible.
 */
package app.carousel.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CarouselArrowClickListener(private val holder: CarouselWithArrowsViewHolder,
                                 private val direction: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 0 scrolls one page back, any other value scrolls one page forward
        when (direction) {
            0 -> {
                val recyclerView = holder.binding.tertiary as RecyclerView
                if (holder.currentPosition > 0) {
                    holder.currentPosition--
                }
                recyclerView.smoothScrollToPosition(holder.currentPosition)
                holder.updateArrowVisibility()
            }
            else -> {
                val recyclerView = holder.binding.tertiary as RecyclerView
                // With itemCount 3 and position 2 this check is false, so the position stays 2 and
                // the scroll only re-targets item 2; with itemCount 0 the position stays 0.
                if (holder.currentPosition < holder.itemCount - 1) {
                    holder.currentPosition++
                }
                recyclerView.smoothScrollToPosition(holder.currentPosition)
                holder.updateArrowVisibility()
            }
        }
    }
}

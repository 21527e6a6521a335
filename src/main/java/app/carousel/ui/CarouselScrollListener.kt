package app.carousel.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the carousel's position in step with a swipe: when the list settles, the item it shows
 * becomes the current one and the arrows follow.
 */
class CarouselScrollListener(private val holder: CarouselWithArrowsViewHolder) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
            ?: RecyclerView.NO_POSITION
        if (position != RecyclerView.NO_POSITION) {
            holder.currentPosition = position
            holder.updateArrowVisibility()
        }
    }
}

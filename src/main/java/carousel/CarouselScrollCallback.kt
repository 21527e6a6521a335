package carousel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.presentation.common.widget.pagerindicator.ScrollingPagerIndicator

/**
 * Ties a pager indicator to a horizontal list: one dot per item, and the dot of the item the list
 * settles on is the selected one. Called from two places (ScrollingPagerIndicator.attachToPager
 * in the gallery screen and the indicator's pending attach).
 */
class CarouselScrollCallback {

    private var recyclerView: RecyclerView? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    fun attachToPager(indicator: ScrollingPagerIndicator, pager: RecyclerView) {
        detachFromPager()
        recyclerView = pager
        indicator.dotCount = pager.adapter?.itemCount ?: 0
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                indicator.dotCount = recyclerView.adapter?.itemCount ?: 0
                val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                    ?: RecyclerView.NO_POSITION
                if (position != RecyclerView.NO_POSITION) indicator.currentPosition = position
            }
        }.also { pager.addOnScrollListener(it) }
    }

    fun detachFromPager() {
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        scrollListener = null
        recyclerView = null
    }
}
